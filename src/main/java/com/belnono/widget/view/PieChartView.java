package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belnono.R;
import com.belnono.util.ConvertUtils;

import java.util.List;

/**
 * Ring chart: one arc per percent value, drawn clockwise from 12 o'clock in the matching color.
 * With no values only the grey ring is drawn.
 */
public class PieChartView extends View {

    private Paint bgPaint;
    private Paint arcPaint;
    private RectF arcBounds;
    private float ringWidth;
    private List<Integer> percents;
    private List<Integer> colors;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = ConvertUtils.dp2px(context, 16);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(ringWidth);
        bgPaint.setColor(context.getResources().getColor(R.color.bg_f2));

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(ringWidth);
        arcBounds = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring is centred in the smaller side; half the stroke stays inside the view.
        float size = Math.min(w, h);
        float left = (w - size) / 2 + ringWidth / 2;
        float top = (h - size) / 2 + ringWidth / 2;
        arcBounds.set(left, top, left + size - ringWidth, top + size - ringWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcBounds, 0, 360, false, bgPaint);
        if (percents == null || colors == null) {
            return;
        }
        float startAngle = -90;
        for (int i = 0; i < percents.size() && i < colors.size(); i++) {
            // Each percent is 3.6 degrees, so 25 covers a quarter of the ring.
            float sweepAngle = percents.get(i) * 3.6f;
            arcPaint.setColor(colors.get(i));
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
            startAngle += sweepAngle;
        }
    }

    public void setDatas(List<Integer> percents, List<Integer> colors) {
        this.percents = percents;
        this.colors = colors;
        invalidate();
    }
}
