// Stand-in for the colour picker's own R.layout (c.f.a.j), pointing at the app's lib_ layouts.
package c.f.a;

import com.bratevel.sports.photoeditor.R;

public final class j {
    public static final int picker_edit = R.layout.lib_picker_edit;
    public static final int color_preview = R.layout.lib_color_preview;
    public static final int color_selector = R.layout.lib_color_selector;
}
