/*
 * Starts LadooSplash_MenuActivity from the wrapped ImageGridFragment when the view it is set on is
 * tapped; ImageGridFragment sets it on its close button.
 */
package app.crop;

import android.content.Intent;
import android.view.View;

import com.bratevel.LadooSplash_MenuActivity;

public class CloseClickListener implements View.OnClickListener {
    public final ImageGridFragment fragment;

    public CloseClickListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.e(), LadooSplash_MenuActivity.class);
        fragment.startActivity(intent);
    }
}
