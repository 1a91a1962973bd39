/*
 * Colors come from the hpv_bg_color and hpv_progress_color attributes, falling back to app colors,
 * and are fixed into two fill paints in the constructor. setProgress stores the value and
 * invalidates the view. onDraw then paints the full rounded track and, over it, a rounded bar
 * whose width is the clamped percent of the view width. Both rects are reused on every draw.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belnono.R;

/**
 * Rounded horizontal progress bar. Progress is a percent; values above 100 fill the whole bar.
 */
public class HorizontalProgressView extends View {

    private Paint bgPaint;
    private Paint progressPaint;
    private RectF bgBounds;
    private RectF progressBounds;
    private int progress;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled once both colors are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressView);
        int bgColor = typedArray.getColor(R.styleable.HorizontalProgressView_hpv_bg_color, context.getResources().getColor(R.color.bg_f2));
        int progressColor = typedArray.getColor(R.styleable.HorizontalProgressView_hpv_progress_color, context.getResources().getColor(R.color.theme_color));
        typedArray.recycle();

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
        bgBounds = new RectF();
        progressBounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        bgBounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bgBounds, radius, radius, bgPaint);
        // The value is clamped to 0..100, so a negative value draws only the track.
        int shown = Math.max(0, Math.min(progress, 100));
        if (shown == 0) {
            return;
        }
        // The filled part is never narrower than the bar height, so a small value is still a
        // round dot.
        float right = Math.max(getWidth() * shown / 100f, getHeight());
        // With width 300, height 20 and progress 3, right is 9, raised to 20. The cap at the width
        // covers views narrower than they are tall.
        progressBounds.set(0, 0, Math.min(right, getWidth()), getHeight());
        canvas.drawRoundRect(progressBounds, radius, radius, progressPaint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
