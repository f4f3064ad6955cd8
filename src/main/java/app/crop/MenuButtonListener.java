package app.crop;

import android.content.Intent;
import android.view.View;

import com.bratevel.LadooSplash_MenuActivity;

/**
 * Builds an intent for LadooSplash_MenuActivity from the folder screen and passes it to the
 * fragment's startActivity().
 */
public class MenuButtonListener implements View.OnClickListener {

    public final FolderFragment fragment;

    public MenuButtonListener(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.e(), LadooSplash_MenuActivity.class));
    }
}
