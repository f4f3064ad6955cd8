package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Readies a screen's layout before use.
 */
public class ViewUtils {

    /** The face the crop screen's labels and buttons are written in. */
    public static final Typeface LABEL_FACE = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    /** Gives every text view and button under the layout, at any depth, the label face. */
    public static void setupLayout(LinearLayout layout) {
        applyFace(layout);
    }

    static void applyFace(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(LABEL_FACE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFace(group.getChildAt(i));
            }
        }
    }
}
