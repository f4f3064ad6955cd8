/*
 * Shows photo folders in a ListView, each row with the folder name, its number of paths and a
 * Glide thumbnail of its first path, in the typeface from "h5.ttf". Views are inflated once and
 * the holder is kept in the view tag for reuse. Each position reports its own view type, so a
 * recycled row only returns to the position that created it.
 */
package app.photoframe.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.FolderItem;
import com.bumptech.glide.Glide;

import com.bratevel.custom.SquareImageView;
import com.bratevel.sports.photoeditor.R;

import java.util.ArrayList;

public class PhotoFolderAdapter extends ArrayAdapter<FolderItem> {
    public Context context;
    public ArrayList<FolderItem> folders = new ArrayList<>();
    public LayoutInflater inflater;

    /**
     * The layout argument is accepted but not stored.
     */
    private static class FolderViewHolder {
        public final TextView countView;
        public final RelativeLayout root;
        public final SquareImageView thumbnail;
        public final TextView titleView;

        public FolderViewHolder(RelativeLayout root, SquareImageView thumbnail, LinearLayout layout, TextView titleView, TextView countView) {
            this.root = root;
            this.thumbnail = thumbnail;
            this.titleView = titleView;
            this.countView = countView;
        }
    }

    public PhotoFolderAdapter(Context context, ArrayList<FolderItem> folders) {
        super(context, R.layout.listitem_photosfolder, folders);
        this.folders = folders;
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        // ListView refuses a type count below one, so an empty list still reports 1; otherwise the
        // count covers every position returned by getItemViewType.
        if (this.folders.size() > 0) {
            return this.folders.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        Log.e("ADAPTER LIST SIZE", "" + this.folders.size());
        return this.folders.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder;
        // First use inflates the row, builds the holder and stores it as the view's tag for later
        // reuse.
        if (convertView == null) {
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = this.inflater.inflate(R.layout.listitem_photosfolder, parent, false);
            RelativeLayout root = (RelativeLayout) itemView;
            holder = new FolderViewHolder(root, root.findViewById(R.id.iv_image), root.findViewById(R.id.layouttext), root.findViewById(R.id.tv_folder), root.findViewById(R.id.tv_folder2));
            itemView.setTag(holder);
        } else {
            // A recycled view already has its holder in the tag, so no lookups are repeated.
            holder = (FolderViewHolder) convertView.getTag();
        }
        getItem(position);

      holder.titleView.setText( this.folders.get(position).name);
      // The second text is the number of paths in the folder, turned into a string.
      holder.countView.setText(this.folders.get(position).paths.size() + "");

     // The typeface is created from assets on every call, for both texts.
     Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "h5.ttf");
      holder.titleView.setTypeface(typeface);
      holder.countView.setTypeface(typeface);

        Glide.with(this.context).load("file://" + this.folders.get(position).paths.get(0)).into(holder.thumbnail);
        // holder.root is the same view that was inflated or passed in as convertView.
        return holder.root;
    }
}
