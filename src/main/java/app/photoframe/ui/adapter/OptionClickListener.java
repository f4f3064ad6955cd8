/*
 * Records the tapped option's position in the AppConfig index for the current mode and reports it
 * to the adapter's listener with a resource id. OptionAdapter reads these indices for its borders,
 * so outlines change when rows are bound again.
 */
package app.photoframe.ui.adapter;

import android.view.View;

import app.util.AppConfig;

public class OptionClickListener implements View.OnClickListener {
    public final OptionAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        if (AppConfig.currentName.equalsIgnoreCase("Overlay")) {
            AppConfig.overlayIndex = this.position;
            this.adapter.listener.onOptionSelected(v, this.position, this.adapter.overlayResIds[this.position]);
        } else if (AppConfig.currentName.equalsIgnoreCase("Frames")) {
            AppConfig.frameIndex = this.position;
            Integer[] b = this.adapter.frameResIds;
            // The extra last frame row, position 18, is past the array, so 50 is passed instead of
            // a resource id.
            int p = b.length > this.position ? b[this.position].intValue() : 50;
            this.adapter.listener.onOptionSelected(v, this.position, p);
        } else if (AppConfig.currentName.equalsIgnoreCase("effect")) {
            AppConfig.effectIndex = this.position;
            // Effects have no resource, so 0 is passed.
            this.adapter.listener.onOptionSelected(v, this.position, 0);
        }
    }

    public OptionClickListener(OptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
