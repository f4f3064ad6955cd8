// Stand-in for the ad SDK's viewability debug overlay of a banner
// (ads.render.view.viewability.ViewabilityChecker): while enabled it shades the ad and prints its ids.
package ads.render.view.viewability;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ViewabilityChecker extends Drawable {
    public final Paint paint = new Paint();
    public String placementId;
    public String application;
    public String adType;
    public boolean enabled;
    public sdk.network.ads.render.viewability.ViewabilityChecker checker;

    public void refresh() {
        invalidateSelf();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        refresh();
    }

    public void setChecker(sdk.network.ads.render.viewability.ViewabilityChecker checker) {
        this.checker = checker;
        refresh();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!enabled) {
            return;
        }
        paint.setColor(0x80000000);
        canvas.drawRect(getBounds(), paint);
        paint.setColor(0xffffffff);
        paint.setTextSize(24);
        int y = getBounds().top + 30;
        for (String line : new String[] {placementId, application, adType}) {
            canvas.drawText(String.valueOf(line), getBounds().left + 8, y, paint);
            y += 30;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
