/*
 * Draws a progress ring. The constructor reads colors and stroke widths from XML attributes into
 * two stroke paints, onSizeChanged fits a square arc box into the view, and onDraw paints the rim
 * and then the bar inside that box. After construction only setProgress changes the picture: it
 * stores the percent and asks for a redraw.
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
 * Small progress ring: a full rim with a bar arc over it, clockwise from 12 o'clock. Progress is
 * a percent; values above 100 draw the full ring.
 */
public class ProgressWheel extends View {

    /**
     * Both widths are in pixels and are kept when the layout sets no barWidth or rimWidth
     * attribute; getDimension also returns pixels when one is set.
     */
    private float barWidth = 8;
    private float rimWidth = 8;
    private int barColor = 0xFF2F8BFF;
    private int rimColor = 0x33000000;
    private Paint barPaint;
    private Paint rimPaint;
    /**
     * Reused for every draw and filled only in onSizeChanged, so it stays empty until the view has
     * a size.
     */
    private RectF circleBounds = new RectF();
    private int progress;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        barColor = typedArray.getColor(R.styleable.ProgressWheel_barColor, barColor);
        barWidth = typedArray.getDimension(R.styleable.ProgressWheel_barWidth, barWidth);
        rimColor = typedArray.getColor(R.styleable.ProgressWheel_rimColor, rimColor);
        rimWidth = typedArray.getDimension(R.styleable.ProgressWheel_rimWidth, rimWidth);
        typedArray.recycle();

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(barColor);
        barPaint.setStrokeWidth(barWidth);

        rimPaint = new Paint();
        rimPaint.setAntiAlias(true);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(rimColor);
        rimPaint.setStrokeWidth(rimWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The wider of the two strokes stays fully inside the smaller side.
        float inset = Math.max(barWidth, rimWidth) / 2;
        float size = Math.min(w, h);
        float left = (w - size) / 2 + inset;
        float top = (h - size) / 2 + inset;
        // Example: a 100 by 60 view with both widths 8 gives inset 4, size 60 and bounds from (24,
        // 4) to (76, 56), so the strokes reach from 20 to 80 across and from 0 to 60 down.
        circleBounds.set(left, top, left + size - inset * 2, top + size - inset * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rim is drawn first so the bar paints over it.
        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        if (progress > 0) {
            // The sweep is 3.6 degrees per percent starting at -90, which is 12 o'clock; 25 gives
            // 90 degrees, ending at 3 o'clock. Zero and negative values draw the rim alone.
            canvas.drawArc(circleBounds, -90, Math.min(progress, 100) * 3.6f, false, barPaint);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
