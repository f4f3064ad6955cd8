/*
 * Picasso callback that hides a page's progress bar when its image loads; a failed load leaves the
 * bar showing.
 */
package app.photos.viewer;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

public class HideProgressCallback implements Callback {

	public final ProgressBar progressBar;

	public HideProgressCallback(final ImagePagerAdapter adapter, final ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void onSuccess() {
		// The bar hides but keeps its layout space.
		progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onError() {
	}

}
