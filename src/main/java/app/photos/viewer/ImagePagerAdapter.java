/*
 * Pager adapter with one page for each File in imageFiles. instantiateItem inflates pager_item and
 * starts a Picasso load of the file into the page's touch image view. A HideProgressCallback
 * clears the progress bar once the load succeeds. The view is added to the container and returned
 * as the page's key object. destroyItem removes that same view, and isViewFromObject compares by
 * identity, so both casts need pager_item's root to be a LinearLayout.
 */
package app.photos.viewer;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.bratevel.custom.CadooTouchImageView;
import com.bratevel.sports.photoeditor.R;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
	public Context context;
	public ArrayList<File> imageFiles;
	public LayoutInflater inflater;

	// constructor
	public ImagePagerAdapter(Context context, ArrayList<File> imageFiles) {
		this.context = context;
		this.imageFiles = imageFiles;

	}

	@Override
	public int getCount() {
		return this.imageFiles.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key is the page view itself, so identity comparison is enough.
		return view == ((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.pager_item, container, false);

		final ProgressBar progressBar = itemView
				.findViewById(R.id.progressBar);
		// If building the request throws OutOfMemoryError, the page is still added, just without
		// an image.
		try {
			RequestCreator request = Picasso.with(ImagePagerAdapter.this.context)
					.load(imageFiles.get(position));
			// center crop the image and defer loading until the view is measured
			request.centerCrop();
			request.fit();
			// The transparent drawable shows until the decoded image replaces it.
			request.placeholder(R.drawable.transparent_background);
			request.into((CadooTouchImageView) itemView
							.findViewById(R.id.iv_my_photos), new HideProgressCallback(ImagePagerAdapter.this, progressBar));

		} catch (OutOfMemoryError ignore) {
		}

		// Add the page to the ViewPager
		container.addView(itemView);
		return itemView;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((LinearLayout) object);

	}

}
