/*
 * Feeds a RecyclerView of option thumbnails whose mode is chosen by AppConfig.currentName,
 * compared without case: "Overlay" shows overlay resources, "Frames" frame resources plus one
 * extra row, and "effect" bitmaps from AppConfig.bitmapCache. Each bind outlines the row saved in
 * the mode's AppConfig index (frameIndex, effectIndex or overlayIndex), loads the image, sizes
 * both image views from AppConfig.screenLongSide and attaches an OptionClickListener. That
 * listener writes the index back and reports the choice through OptionSelectionListener.
 */
package app.photoframe.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.util.AppConfig;

import com.bratevel.custom.CadooSelectableRoundedImageView;
import com.bratevel.sports.photoeditor.R;

public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Eighteen frame resources, covering positions 0 to 17.
     */
    public Integer[] frameResIds = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15, R.drawable.frame16, R.drawable.frame17, R.drawable.frame18};
    public OptionSelectionListener listener;
    /**
     * Sixteen overlay resources, so overlay mode has positions 0 to 15.
     */
    public Integer[] overlayResIds = {R.drawable.group, R.drawable.overlay_1, R.drawable.overlay_2, R.drawable.overlay_3, R.drawable.overlay_4, R.drawable.overlay_5, R.drawable.overlay_6, R.drawable.overlay_7, R.drawable.overlay_8, R.drawable.overlay_9, R.drawable.overlay_10, R.drawable.overlay_11, R.drawable.overlay_12, R.drawable.overlay_13, R.drawable.overlay_14, R.drawable.overlay_15};

    /**
     * No-op Picasso callback used for overlay thumbnails, which need nothing done after loading.
     */
    class EmptyLoadCallback implements Callback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError() {
        }

        public EmptyLoadCallback() {
        }
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public CadooSelectableRoundedImageView backImage;
        public CadooSelectableRoundedImageView image;
        public ProgressBar spinner;

        public OptionViewHolder(View convertView) {
            super(convertView);
            this.image = (CadooSelectableRoundedImageView) convertView.findViewById(R.id.iv_item);
            this.image.setScaleType(ImageView.ScaleType.FIT_XY);
            this.backImage = (CadooSelectableRoundedImageView) convertView.findViewById(R.id.iv_item_back);
            this.spinner = (ProgressBar) convertView.findViewById(R.id.movie_item_spinner);
        }
    }

    public interface OptionSelectionListener {
        /**
         * resId is an overlay resource, a frame resource, 50 for the extra frame row, or 0 for
         * effects, as chosen in OptionClickListener.
         */
        void onOptionSelected(View view, int position, int resId);
    }

    public OptionAdapter(Context context, OptionSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position and
        // keeps state such as spinner visibility from earlier binds of that position.
        return position;
    }

    @Override
    public int getItemCount() {
        // Any other value of AppConfig.currentName gives zero rows.
        if (AppConfig.currentName.equalsIgnoreCase("Overlay")) {
            return this.overlayResIds.length;
        }
        if (AppConfig.currentName.equalsIgnoreCase("Frames")) {
            // The extra row makes 19 rows, with position 18 having no frame resource.
            return this.frameResIds.length + 1;
        }
        if (AppConfig.currentName.equalsIgnoreCase("effect")) {
            return AppConfig.bitmapCache.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_for_class, parent, false));
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("TAG", "onBindViewHolder==>");
        OptionViewHolder viewHolder = (OptionViewHolder) holder;
        if (position == 0) {
            viewHolder.image.setBorderColor(R.color.colorPrimaryDark);
        }
        if (AppConfig.currentName.equalsIgnoreCase("frames")) {
            // The frame at AppConfig.frameIndex gets border -16777216, which is Color.BLACK. Every
            // other row gets -1, which is Color.WHITE.
            if (AppConfig.frameIndex == position) {
                viewHolder.image.setBorderColor(-16777216);
            } else {
                viewHolder.image.setBorderColor(-1);
            }
            // This guard skips the extra last row, leaving its spinner as inflated and loading no
            // image.
            if (position < this.frameResIds.length && this.frameResIds[position] != null) {
                viewHolder.spinner.setVisibility(View.GONE);
                // An OutOfMemoryError while building the request is swallowed, so the row just
                // stays without a thumbnail.
                try {
                    RequestCreator request = Picasso.with(this.context).load(this.frameResIds[position].intValue());
                    // Picasso decodes the resource at 100 by 100, and on success
                    // FrameThumbnailLoadCallback sets the row background.
                    request.resize(100, 100);
                    request.into(viewHolder.image, new FrameThumbnailLoadCallback(this, viewHolder));
                } catch (OutOfMemoryError e) {
                }
            }
        } else if (AppConfig.currentName.equalsIgnoreCase("effect")) {
            // The effect at AppConfig.effectIndex is outlined in black, all others in white.
            if (AppConfig.effectIndex == position) {
                viewHolder.image.setBorderColor(-16777216);
            } else {
                viewHolder.image.setBorderColor(-1);
            }
            // Effect rows take a ready bitmap by position instead of a Picasso request and leave
            // the spinner untouched.
            viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.image.setImageBitmap(AppConfig.bitmapCache.get(position));
        } else {
            try {
                // The overlay at AppConfig.overlayIndex is outlined in black, all others in white.
                if (AppConfig.overlayIndex == position) {
                    viewHolder.image.setBorderColor(-16777216);
                } else {
                    viewHolder.image.setBorderColor(-1);
                }
                viewHolder.spinner.setVisibility(View.GONE);
                // In overlay mode getItemCount limits positions to the array length, so this index
                // stays in range.
                RequestCreator request = Picasso.with(this.context).load(this.overlayResIds[position].intValue());
                request.resize(100, 100);
                request.into(viewHolder.image, new EmptyLoadCallback());
            } catch (OutOfMemoryError e2) {
            }
        }
        // The layout params are changed in place; params and params2 are the same object, as are
        // params3 and params4.
        ViewGroup.LayoutParams params = viewHolder.image.getLayoutParams();
        // Both images become squares a tenth of AppConfig.screenLongSide, truncated: 1080 gives 108
        // px.
        params.height = (int) (AppConfig.screenLongSide * 0.1d);
        ViewGroup.LayoutParams params2 = viewHolder.image.getLayoutParams();
        params2.width = (int) (AppConfig.screenLongSide * 0.1d);
        ViewGroup.LayoutParams params3 = viewHolder.backImage.getLayoutParams();
        params3.height = (int) (AppConfig.screenLongSide * 0.1d);
        ViewGroup.LayoutParams params4 = viewHolder.backImage.getLayoutParams();
        params4.width = (int) (AppConfig.screenLongSide * 0.1d);
        // A new listener per bind captures this row's position.
        holder.itemView.setOnClickListener(new OptionClickListener(this, position));
    }
}
