// Stand-in for the colour picker's wheel renderer (com.flask.colorpicker.renderer.FlowerColorWheelRenderer), the flower kind: rings of dots,
// hue going round and saturation growing outward, drawn at the picker's lightness and alpha.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class FlowerColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];

    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, int alpha) {
        int rings = Math.max(2, density);
        float step = radius / (rings - 1);
        for (int ring = 0; ring < rings; ring++) {
            float r = step * ring;
            int dots = ring == 0 ? 1 : 6 * ring;
            float dotRadius = step * (0.25f + 0.25f * ring / (rings - 1));
            for (int k = 0; k < dots; k++) {
                double angle = 2 * Math.PI * k / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = r / radius;
                hsv[2] = lightness;
                paint.setColor(Color.HSVToColor(alpha, hsv));
                canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), dotRadius, paint);
            }
        }
    }
}
