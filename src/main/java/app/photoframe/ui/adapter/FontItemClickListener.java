/*
 * Applies a tapped font: stores its lowercased name in AppConfig.fontName and gives the input
 * field the asset typeface of that name plus ".ttf", so "Bold" loads "bold.ttf".
 */
package app.photoframe.ui.adapter;

import android.graphics.Typeface;
import android.view.View;

import app.util.AppConfig;

public class FontItemClickListener implements View.OnClickListener {
    public final FontListAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        AppConfig.fontName = adapter.fontNames[position].toString().toLowerCase();
        adapter.inputField.setTypeface(Typeface.createFromAsset(adapter.context.getAssets(), adapter.fontNames[position].toLowerCase() + ".ttf"));
    }

    public FontItemClickListener(FontListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
