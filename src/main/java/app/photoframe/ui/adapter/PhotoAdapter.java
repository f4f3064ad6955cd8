/*
 * Lists the image thumbnails of one album in a list or grid. photos holds every folder item, and
 * albumIndex picks which item's paths feed each count and view lookup. getView inflates the row
 * layout only when no recycled view is given, keeps the image view in a holder stored as the
 * view's tag, and then has Glide load the path as a file URI. Each position has its own view type,
 * so a row view is reused only for the same position.
 */
package app.photoframe.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import app.model.FolderItem;

import com.bumptech.glide.Glide;

import com.bratevel.custom.SquareImageView;
import com.bratevel.sports.photoeditor.R;

import java.util.ArrayList;

public class PhotoAdapter extends ArrayAdapter<FolderItem> {
    public ArrayList<FolderItem> photos = new ArrayList<FolderItem>();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Index into photos of the album being shown; every adapter call reads photos.get(albumIndex),
     * so it must be a valid index or those calls throw IndexOutOfBoundsException.
     */
    public int albumIndex;

    public PhotoAdapter(Context context, ArrayList<FolderItem> objects, int albumIndex) {
        super(context, R.layout.listitem_photos, objects);
        this.photos = objects;
        this.context = context;
        this.albumIndex = albumIndex;
    }

    @Override
    public int getCount() {
        Log.e("ADAPTER LIST SIZE", "" + photos.get(albumIndex).paths.size());
        // The row count is the number of paths in the chosen album, not photos.size(); for
        // example, an album with 12 paths gives 12 rows.
        return photos.get(albumIndex).paths.size();
    }

    @Override
    public int getViewTypeCount() {
        // An empty album still reports one type, because a list needs a view type count of at
        // least 1.
        if(photos.get(albumIndex).paths.size()>0)
        return photos.get(albumIndex).paths.size();
        else
        	return 1;
    }

    
    @Override
    public int getItemViewType(int position) {
        // Each position is its own type, from 0 to count minus 1, which matches getViewTypeCount.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The parent supplies layout params, but attachRoot is false because the list attaches
            // the row itself.
            View v = inflater.inflate(R.layout.listitem_photos, parent, false);
            RelativeLayout layout = (RelativeLayout) v;
            SquareImageView imgThumb = layout.findViewById(R.id.iv_image);
            holder = new ViewHolder(layout, imgThumb);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The load runs on every call, including reused views, so a recycled row gets the image
        // for its current position.
        Glide.with(context).load("file://" + photos.get(albumIndex).paths.get(position)).into(holder.image);

        return holder.root;
    }

    private static class ViewHolder {
        public final RelativeLayout root;
        public SquareImageView image;

        public ViewHolder(RelativeLayout root, SquareImageView image) {
            this.root = root;
            this.image = image;
        }
    }

}
