/*
 * Builds the AdChoices badge for a native ad as a RelativeLayout holding a text label and, when
 * allowed and available, an icon scaled by display density. Touches go to AdChoicesTouchListener.
 * The static accessors let that listener and the animation helpers read and change the view's
 * state. expand and collapse animate the container's width by the measured label width over 300
 * ms, and setFillAfter keeps the final frame. Both rely on the label and text that the constructor
 * sets up.
 */
package ads.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.render.nativead.AdChoicesIcon;
import ads.render.nativead.NativeAdData;
import ads.render.util.view.DisplayScale;
import ads.render.util.view.ViewTag;

public class AdChoicesView extends RelativeLayout {
    public final NativeAdWrapper ad;
    public final float density;
    public TextView label;
    public String adChoicesText;
    public boolean collapsed = false;

    public AdChoicesView(final Context context, final NativeAdWrapper ad, final boolean showIcon) {
        super(context);

        this.ad = ad;
        this.density = DisplayScale.density;

        // The view is hidden and construction stops here, so label and adChoicesText stay null;
        // expand and collapse must not be called on such a view.
        if (ad.shouldHide() &&
                !ad.adData.choicesInfo.isValid()) {
            setVisibility(View.GONE);
            return;
        }

        // The text falls back to "AdChoices" when the ad has no AdChoices data or its text is null
        // or empty, since TextUtils.isEmpty covers both.
        adChoicesText = ad.adData.hasAdChoices() ? ad.adData.choicesInfo.getText() : null;
        if (TextUtils.isEmpty(adChoicesText))
            adChoicesText = "AdChoices";

        AdChoicesIcon icon = ad.adData.hasAdChoices() ? ad.adData.choicesInfo.getIcon() : null;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        setOnTouchListener(new AdChoicesTouchListener(this, ad));

        label = new TextView(getContext());
        addView(label);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // With no icon the badge is just the label at wrap_content size, and it is flagged
        // collapsed.
        if (!showIcon || icon == null) {
            collapsed = true;
        } else {
            ImageView image = new ImageView(getContext());
            addView(image);
            // The icon size is in dp converted to pixels; for example, a 16x16 icon at density 2
            // becomes 32x32 px.
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                    Math.round(icon.width * density),
                    Math.round(icon.height * density));
            imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            imageLayoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);

            imageLayoutParams.setMargins(
                    Math.round(4 * density),
                    Math.round(2 * density),
                    Math.round(2 * density),
                    Math.round(2 * density)
            );

            image.setLayoutParams(imageLayoutParams);
            NativeAdData.loadIcon(icon, image);

            textLayoutParams.addRule(ALIGN_PARENT_RIGHT, image.getId());
            // The label starts with zero width, so at first only the icon takes space in the
            // container.
            textLayoutParams.width = 0;

            // The container is the icon plus 4 dp of width and 2 dp of height; for example, a
            // 16x16 icon at density 2 gives 40x36 px.
            layoutParams.width = Math.round((icon.width + 4) * density);
            layoutParams.height = Math.round((icon.height + 2) * density);
        }

        setLayoutParams(layoutParams);
        textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
        label.setLayoutParams(textLayoutParams);
        label.setSingleLine();
        label.setText(adChoicesText);
        label.setTextSize(10);
        label.setTextColor(0xffbdc1c9);

        ViewTag.setTag(this, ViewTag.INTERNAL_AD_CHOICES_ICON);
        ViewTag.setTag(label, ViewTag.INTERNAL_AD_CHOICES_ICON);
    }

    public static boolean isCollapsed(final AdChoicesView view) {
        return view.collapsed;
    }

    public static boolean setCollapsed(final AdChoicesView view, final boolean collapsed) {
        view.collapsed = collapsed;
        return collapsed;
    }

    public static NativeAdWrapper getAd(final AdChoicesView view) {
        return view.ad;
    }

    public static void expandView(final AdChoicesView view) {
        view.expand();
    }

    public static TextView getLabel(final AdChoicesView view) {
        return view.label;
    }

    public static void collapseView(final AdChoicesView view) {
        view.collapse();
    }

    /**
     * Measures the label text with a Paint at the label's text size and adds 4 dp, then animates
     * from the current width to that much wider. For example, 60 px of text at density 2 adds 68
     * px, so a 40 px badge grows to 108 px.
     */
    public final void expand() {
        Paint textPaint = new Paint();
        textPaint.setTextSize(label.getTextSize());
        float textLength = textPaint.measureText(adChoicesText);

        int width = Math.round(textLength + 4 * density);

        int from = getWidth();
        int to = from + width;

        collapsed = true;

        Animation animation = new ExpandAnimation(this, from, to);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        animation.setDuration(300);
        animation.setFillAfter(true);
        startAnimation(animation);
    }

    /**
     * Subtracts the same measured amount as expand, so a collapse after an expand returns to the
     * starting width as long as the text size has not changed.
     */
    public final void collapse() {
        Paint textPaint = new Paint();
        textPaint.setTextSize(label.getTextSize());
        float textLength = textPaint.measureText(adChoicesText);

        int width = Math.round(textLength + 4 * density);

        int from = getWidth();
        int to = from - width;

        Animation animation = new CollapseAnimation(this, from, to);
        animation.setAnimationListener(new CollapseAnimationListener(this));
        animation.setDuration(300);
        animation.setFillAfter(true);
        startAnimation(animation);
    }
}
