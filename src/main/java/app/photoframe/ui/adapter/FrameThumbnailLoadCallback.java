/*
 * Picasso callback for frame thumbnails that, once a load succeeds, gives the holder's image the
 * ic_bg_trans background.
 */
package app.photoframe.ui.adapter;

import com.squareup.picasso.Callback;

import com.bratevel.sports.photoeditor.R;

public class FrameThumbnailLoadCallback implements Callback {
    public final OptionAdapter adapter;
    public final OptionAdapter.OptionViewHolder holder;

    /**
     * A failed load changes nothing, so the image keeps whatever background it already had.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        this.holder.image.setBackground(this.adapter.context.getResources().getDrawable(R.drawable.ic_bg_trans));
    }

    public FrameThumbnailLoadCallback(OptionAdapter adapter, OptionAdapter.OptionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
