// Stand-in for the colour picker's dialog builder (c.f.a.a.c_2): an alert-dialog builder (a) whose
// view is a vertical container (b) holding the colour wheel (c_4); the caller adds the lightness
// slider (d), alpha slider (e), hex field (f) and preview row (g) when h_3, i, j and k are set.
// n holds the colour slots (the first starts white), l the number of previews.
package c.f.a.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import c.f.a.e_2;

public class c_2 {
    public final a.b.g.a.l.a_2 a;
    public final LinearLayout b;
    public final e_2 c_4;
    public c.f.a.c.c_2 d;
    public c.f.a.c.b_2 e;
    public EditText f;
    public LinearLayout g;
    public boolean h_3 = true;
    public boolean i = true;
    public boolean j = true;
    public boolean k = true;
    public int l = 1;
    public Integer[] n = {Color.WHITE, null, null, null, null};

    public c_2(Context context) {
        a = new a.b.g.a.l.a_2(context);
        Context ctx = a.b();
        int pad = a(ctx, c.f.a.h.default_slider_height) / 3;
        b = new LinearLayout(ctx);
        b.setOrientation(LinearLayout.VERTICAL);
        b.setPadding(pad, pad, pad, 0);
        c_4 = new e_2(ctx);
        b.addView(c_4, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        a.a(b);
    }

    public static int a(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /** Index of the last filled colour slot, 0 when none is. */
    public Integer b(Integer[] colors) {
        int start = 0;
        for (int k = 0; k < colors.length; k++) {
            if (colors[k] != null) start = k;
        }
        return start;
    }

    /** Colour of that slot, white when it is empty. */
    public int a(Integer[] colors) {
        int start = b(colors);
        return colors.length > start && colors[start] != null ? colors[start] : Color.WHITE;
    }
}
