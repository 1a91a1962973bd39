/*
 * Draws a square view holding one filled circle in a color set through setCircleColor, with a
 * stroked ring just inside its edge while selected. onMeasure makes the side the smaller of the
 * two spec sizes and precomputes the radius, the centre offset and the ring bounds. onDraw moves
 * the origin to the centre and paints from those values. setSelected redraws at once, but
 * setCircleColor only stores the color, so the new color appears on the next draw.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.util.ConvertUtils;

public class CircleColorView extends View {

    private int color;
    private boolean isSelected;
    private Paint circlePaint;
    private Paint ovalPaint;
    private RectF rectF;
    private float circleRadius;
    private float ovalWidth;
    private float mTranslationOffset;

    public CircleColorView(Context context) {
        this(context, null);
    }

    public CircleColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The ring stroke is 3dp; onMeasure pulls the ring bounds inward by half this width so the
        // whole stroke stays inside the view.
        ovalWidth = ConvertUtils.dp2px(context, 3);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        ovalPaint = new Paint();
        ovalPaint.setAntiAlias(true);
        ovalPaint.setStyle(Paint.Style.STROKE);
        ovalPaint.setStrokeWidth(ovalWidth);
        // themeType 2 picks the red ring color; any other value uses the default ring color.
        int theme = AppApplication.getInstance().themeType;
        if (theme == 2)
            ovalPaint.setColor(context.getResources().getColor(R.color.theme_color_red));
        else
            ovalPaint.setColor(context.getResources().getColor(R.color.textColor8));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Taking the smaller side keeps the circle round: a 100x60 spec gives a 60x60 view with
        // radius 30.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        mTranslationOffset = size * 0.5f;
        circleRadius =  mTranslationOffset;
        // The bounds are centred on the origin because onDraw translates there, and they are inset
        // by half the stroke: radius 30 with a 9px stroke spans -25.5 to 25.5, so the stroke
        // reaches exactly ±30.
        rectF = new RectF(-circleRadius + ovalWidth / 2, -circleRadius + ovalWidth / 2,
                circleRadius - ovalWidth / 2, circleRadius - ovalWidth / 2);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(mTranslationOffset, mTranslationOffset);
        circlePaint.setColor(color);
        canvas.drawCircle(0, 0, circleRadius, circlePaint);
        if (isSelected)
            canvas.drawOval(rectF, ovalPaint);
    }

    /**
     * Returns this for chaining; there is no invalidate here.
     */
    public CircleColorView setCircleColor(int color) {
        this.color = color;
        return this;
    }

    @Override
    public void setSelected(boolean isSelected) {
        // Keeps selection in a private flag that onDraw reads; the base setter is not called.
        this.isSelected = isSelected;
        invalidate();
    }

}
