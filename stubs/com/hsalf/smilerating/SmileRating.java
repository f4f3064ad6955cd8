// Stand-in for the smiley rating view (com.hsalf.smilerating.SmileRating): a row of five faces,
// 0 (sad) to 4 (happy); a tap on one marks it and reports its index to the selection listener.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Unlike the library's view, which draws the five faces in one view with a label under each and
 * animates the selection, this stub lays out five separate static faces with no labels.
 */
public class SmileRating extends LinearLayout {

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    private OnSmileySelectionListener listener;
    private int selected = -1;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int k = 0; k < 5; k++) {
            addView(new Face(context, k), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    private void select(int smiley) {
        boolean reselected = smiley == selected;
        selected = smiley;
        for (int k = 0; k < getChildCount(); k++) getChildAt(k).invalidate();
        if (listener != null) listener.onSmileySelected(smiley, reselected);
    }

    private class Face extends View {
        private final int index;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mouth = new Path();

        Face(Context context, int index) {
            super(context);
            this.index = index;
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(Face.this.index);
                }
            });
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int min = Math.round(40 * getResources().getDisplayMetrics().density);
            setMeasuredDimension(resolveSize(min, widthMeasureSpec), resolveSize(min, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(index == selected ? 0xFFFFC107 : 0xFFD0D0D0);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            // The mouth bends from a frown (0) to a smile (4).
            float bend = (index - 2) * r * 0.2f;
            mouth.reset();
            mouth.moveTo(cx - r * 0.45f, cy + r * 0.35f);
            mouth.quadTo(cx, cy + r * 0.35f + 2 * bend, cx + r * 0.45f, cy + r * 0.35f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r * 0.1f);
            canvas.drawPath(mouth, paint);
        }
    }
}
