package app.photos.viewer;

import android.annotation.SuppressLint;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

public class HideProgressCallback implements Callback {

	public final ProgressBar progressBar;

	/**
	 * The adapter argument is not kept.
	 */
	public HideProgressCallback(final ImagePagerAdapter adapter, final ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	@SuppressLint("WrongConstant")
	public void onSuccess() {
		// 4 is View.INVISIBLE, so the bar hides but keeps its layout space.
		progressBar.setVisibility(4);
	}

	@Override
	public void onError() {
	}

}
