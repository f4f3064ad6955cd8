// Stand-in for the colour picker's own resources (com.flask.colorpicker.R), pointing at the app's: the slider height
// (values/libs.xml), the preview's id (layout/lib_color_selector.xml) and the lib_ layouts.
package com.flask.colorpicker;

public final class R {
    public static final class dimen {
        public static final int default_slider_height = com.bratevel.sports.photoeditor.R.dimen.default_slider_height;
    }

    public static final class id {
        public static final int image_preview = com.bratevel.sports.photoeditor.R.id.image_preview;
    }

    public static final class layout {
        public static final int picker_edit = com.bratevel.sports.photoeditor.R.layout.lib_picker_edit;
        public static final int color_preview = com.bratevel.sports.photoeditor.R.layout.lib_color_preview;
        public static final int color_selector = com.bratevel.sports.photoeditor.R.layout.lib_color_selector;
    }
}
