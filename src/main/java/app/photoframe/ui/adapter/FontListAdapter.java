/*
 * Lists font previews with one row per item, each showing "Hello" in a typeface loaded from assets
 * at the item's path lowercased plus ".ttf". A tap goes to FontItemClickListener, which reads
 * fontNames at the same position, so fontNames needs an entry for every item position. The input
 * field is only changed on a tap.
 */
package app.photoframe.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.model.ImagePath;
import app.util.AppConfig;

import com.bratevel.sports.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class FontListAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] fontNames;
    public EditText inputField;
    public List<ImagePath> items = new ArrayList<>();

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontName;

        public FontViewHolder(View convertView) {
            super(convertView);
            this.fontName = convertView.findViewById(R.id.tv_font_name);
        }
    }

    public FontListAdapter(Context context, List<ImagePath> items, String[] fontNames, EditText inputField) {
        this.context = context;
        this.items = items;
        this.inputField = inputField;
        this.fontNames = fontNames;
    }

    @Override
    public int getItemCount() {
        // The row count comes from items, not from fontNames.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder viewHolder = (FontViewHolder) holder;
        // Every bind overwrites the shared AppConfig.fontPath with this row's path, so it holds
        // the most recently bound row and not a selection.
        AppConfig.fontPath = this.items.get(position).path;
        viewHolder.itemView.setOnClickListener(new FontItemClickListener(this, position));
        // The typeface is read from assets on each bind; a path of "Bold" loads "bold.ttf".
        Typeface myTypeface = Typeface.createFromAsset(this.context.getAssets(), AppConfig.fontPath.toLowerCase() + ".ttf");
        viewHolder.fontName.setText("Hello");
        viewHolder.fontName.setTypeface(myTypeface);
    }
}
