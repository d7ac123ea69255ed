// Stand-in for BubbleSeekBar (com.xw.repo.BubbleSeekBar, jcenter only, no registry serves it):
// a platform SeekBar over the range min..max (default 0..255, the bitmap threshold range the app
// uses; android:max, or attributes named bsb_min / bsb_max / bsb_progress, change it) that shows
// the value above the thumb while it is dragged, fills the width offered to wrap_content, and
// reports to an OnProgressChangedListener.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /** Called when the finger lifts. */
        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /** Called after every change has settled (finger lifted, or set from code). */
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public abstract static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar b, int progress, float progressFloat, boolean fromUser) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar b, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar b, int progress, float progressFloat, boolean fromUser) {
        }
    }

    private int min = 0;
    private int max = 255;
    private boolean tracking;
    private OnProgressChangedListener listener;
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int progress = min;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (attrs.getAttributeNameResource(i) == android.R.attr.max || "bsb_max".equals(name)) {
                    max = number(attrs.getAttributeValue(i), max);
                } else if ("bsb_min".equals(name)) {
                    min = number(attrs.getAttributeValue(i), min);
                } else if ("bsb_progress".equals(name)) {
                    progress = number(attrs.getAttributeValue(i), progress);
                }
            }
        }
        if (max <= min) max = min + 1;
        super.setMax(max - min);
        super.setProgress(Math.max(0, progress - min));
        bubblePaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        bubblePaint.setColor(0xFF333333);
        // room above the track for the value shown while dragging
        setPadding(getPaddingLeft(), getPaddingTop() + Math.round(bubblePaint.getTextSize() * 1.4f), getPaddingRight(), getPaddingBottom());
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int p, boolean fromUser) {
                if (listener != null) listener.onProgressChanged(BubbleSeekBar.this, value(), value(), fromUser);
                invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
                tracking = true;
                invalidate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                tracking = false;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, value(), value());
                    listener.getProgressOnFinally(BubbleSeekBar.this, value(), value(), true);
                }
            }
        });
    }

    private static int number(String s, int fallback) {
        try {
            return Math.round(Float.parseFloat(s));
        } catch (RuntimeException e) { // a reference or anything else that is not a plain number
            return fallback;
        }
    }

    private int value() {
        return min + super.getProgress();
    }

    /** Moves to the value (clamped to min..max) and reports it as not from the user. */
    public void setProgress(float progress) {
        int p = Math.round(Math.max(min, Math.min(max, progress)));
        boolean changed = p != value();
        super.setProgress(p - min);
        if (listener != null) {
            if (!changed) listener.onProgressChanged(this, value(), value(), false);
            listener.getProgressOnFinally(this, value(), value(), false);
        }
    }

    /** The current value in min..max. */
    public float getProgressFloat() {
        return value();
    }

    public int getMinValue() {
        return min;
    }

    public int getMaxValue() {
        return max;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** wrap_content takes the whole width offered, like a slider should. */
    @Override
    protected synchronized void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST) {
            widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!tracking || getThumb() == null) return;
        float x = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().exactCenterX();
        float y = Math.max(-bubblePaint.ascent(), getThumb().getBounds().top + getPaddingTop() - bubblePaint.descent() - 2);
        canvas.drawText(String.valueOf(value()), x, y, bubblePaint);
    }
}
