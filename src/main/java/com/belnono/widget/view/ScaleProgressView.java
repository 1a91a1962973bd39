/*
 * Draws a stacked percentage bar. onSizeChanged sizes the bar to the view minus its padding, and
 * onDraw fills the rounded grey background and then lays the colored parts side by side from the
 * left, each as wide as its percent of the bar. setValues replaces the array and redraws; nothing
 * else changes after construction.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belnono.R;
import com.belnono.util.ConvertUtils;

/**
 * Rounded horizontal bar split into four parts by percent: walking, running, cycling and
 * swimming, each in its own color. Null values show the empty grey bar.
 */
public class ScaleProgressView extends View {

    private Paint bgPaint;
    private Paint itemPaint;
    private RectF barBounds;
    private float radius;
    private int[] values;
    private int[] itemColors;

    public ScaleProgressView(Context context) {
        this(context, null);
    }

    public ScaleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matches the values array, so index 0 takes the first color, and so on; values
        // past the fourth are not drawn.
        itemColors = new int[]{context.getResources().getColor(R.color.green), context.getResources().getColor(R.color.sport_yellow),
                context.getResources().getColor(R.color.blue), context.getResources().getColor(R.color.hr_color)};
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(context.getResources().getColor(R.color.bg_f2));
        itemPaint = new Paint();
        itemPaint.setAntiAlias(true);
        itemPaint.setStyle(Paint.Style.FILL);
        radius = ConvertUtils.dp2px(context, 4);
        barBounds = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding is read only here, at each size change.
        barBounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(barBounds, radius, radius, bgPaint);
        if (values == null) {
            return;
        }
        // save and restore bracket the clip so that it ends with this draw.
        canvas.save();
        // Clipping to the rounded outline rounds only the two outer ends of the parts.
        Path clip = new Path();
        clip.addRoundRect(barBounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        float left = barBounds.left;
        for (int i = 0; i < values.length && i < itemColors.length; i++) {
            // Example: a 200 px bar with values {50, 25, 25, 0} gives parts 100, 50, 50 and 0 px
            // wide, ending at the right edge. A sum under 100 leaves grey at the right end, and
            // any part running past the right end is cut off by the clip.
            float itemWidth = barBounds.width() * values[i] / 100f;
            itemPaint.setColor(itemColors[i]);
            canvas.drawRect(left, barBounds.top, left + itemWidth, barBounds.bottom, itemPaint);
            left += itemWidth;
        }
        canvas.restore();
    }

    public void setValues(int[] values) {
        this.values = values;
        invalidate();
    }
}
