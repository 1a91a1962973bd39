/*
 * Draws a 300-degree open ring with a tick dial, a white center disc holding the step count and
 * unit, and a progress arc over the ring. Attributes read in the constructor feed setupPaints,
 * onMeasure fixes a square size and the arc bounds, and onDraw paints everything around the view's
 * center. setStepValue turns steps into a 0–100 percentage. While isSpinning is true, each frame
 * grows tempProgress toward that percentage and schedules the next frame until it is reached;
 * after that the full arc is drawn directly.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.belnono.R;
import com.belnono.util.ConvertUtils;

/**
 * A ring-shaped step progress indicator widget.
 */
public class StepProgressView extends View {

    /**
     * Pixels in one dp as ConvertUtils reports it; scales the fixed sizes used in measuring and
     * drawing.
     */
    private final float density;
    private final Typeface typeface;
    private final String stepUnit;
    private float pwBarWidth = 12;
    private float pwRimWidth = 12;
    private int barColor = 0xFFFFFFFF;
    private int rimColor = 0x66ffffff;
    //Fraction of the total progress added on each animation frame
    private float spinSpeed = (float) 0.05;
    //Delay between animation frames in milliseconds
    private int delayMillis = 10;
    //The total progress
    private float progress = 0;
    //Temporary progress
    private float tempProgress = 0;
    //Number of tick marks on the dial
    private int scaleCount = 19;
    private int scaleLength = 8;
    private int sweepAngle = 300;
    private int centerTextColor = 0xfffe6c06;
    private int stepValue;
    private Paint bgPaint;
    private Paint barPaint;
    private Paint rimPaint;
    private Paint linePaint;
    private Paint textPaint;
    private RectF circleBounds;
    //radius
    private float radius;
    //Radius of the inner center circle
    private float centerRadius;
    //The angle of each scale
    private float perAngle;
    private boolean isSpinning;

    public StepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index from the ProgressWheel styleable, and the current field
        // values act as defaults when an attribute is absent.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);

        pwBarWidth = typedArray.getDimension(1, pwBarWidth);
        pwRimWidth = typedArray.getDimension(5, pwRimWidth);
        delayMillis = typedArray.getInteger(2, delayMillis);
        barColor = typedArray.getColor(0, barColor);
        rimColor = typedArray.getColor(4, rimColor);
        spinSpeed = typedArray.getFloat(6, spinSpeed);
        isSpinning = typedArray.getBoolean(3, true);
        typedArray.recycle();

        density = ConvertUtils.dp2px(context, 1);

        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Oswald-Medium.ttf");

        stepUnit = context.getString(R.string.step);

        // Runs after the attributes are read because the paints copy the widths and colors.
        this.setupPaints();
    }

    private void setupPaints() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(pwBarWidth);
        barPaint.setStrokeCap(Paint.Cap.ROUND);

        rimPaint = new Paint();
        rimPaint.setAntiAlias(true);
        rimPaint.setColor(rimColor);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(pwRimWidth);
        rimPaint.setStrokeCap(Paint.Cap.ROUND);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        // The AND keeps the bar's RGB and masks its alpha bits with 0xAA, so the ticks come out as
        // a fainter bar color.
        linePaint.setColor(0xAAFFFFFF & barColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.5f * density);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view is always square, using the smaller of the two offered sizes. A height left
        // unspecified, as in a scrolling column, does not limit it, so the width is used.
        final int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(widthMeasureSpec)
                : Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));

        radius = size / 2.0f;
        centerRadius = 39 * density;
        circleBounds = new RectF();

        // The arc's bounds are centered on the origin and inset 9.5 dp plus half the bar stroke,
        // so the stroke stays inside the view. With a size of 300 px, density 2 and a 12 px bar,
        // each side sits 150 - 19 - 6 = 125 px from the center.
        circleBounds.left = -(radius - 9.5f * density - pwBarWidth / 2.0f);
        circleBounds.top = -(radius - 9.5f * density - pwBarWidth / 2.0f);
        circleBounds.right = radius - 9.5f * density - pwBarWidth / 2.0f;
        circleBounds.bottom = radius - 9.5f * density - pwBarWidth / 2.0f;

        // Radians between neighboring ticks: 300 degrees over 18 gaps is about 16.7 degrees, so
        // the 19 ticks span the whole ring.
        perAngle = (float) (sweepAngle * Math.PI / 180 / (scaleCount - 1));

        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.setupPaints();
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = radius;
        // Moves the origin to the view's center; every coordinate below, including circleBounds,
        // is relative to it.
        canvas.translate(center, center);
        bgPaint.setColor(0x33FFFFFF);
        canvas.drawCircle(0, 0, radius, bgPaint);

        //Draw the meter of the ring
        //Draw the arc start 180-60 = 120 degrees. Draw a 300-degree arc clockwise, and display a 300-degree open ring chart
        canvas.drawArc(circleBounds, 120, sweepAngle, false, rimPaint);
        //The inner dial of the ring
        for (int i = 0; i < scaleCount; i++) {
            // Ticks start at 2π/3 radians, which is 120 degrees, where the ring starts. Each runs
            // outward from 2 dp beyond the center disc for scaleLength pixels.
            float startX = (float) ((centerRadius + 2 * density) * Math.cos(2 * Math.PI / 3 + perAngle * i));
            float startY = (float) ((centerRadius + 2 * density) * Math.sin(2 * Math.PI / 3 + perAngle * i));
            float stopX = (float) ((centerRadius + 2 * density + scaleLength) * Math.cos(2 * Math.PI / 3 + perAngle * i));
            float stopY = (float) ((centerRadius + 2 * density + scaleLength) * Math.sin(2 * Math.PI / 3 + perAngle * i));
            canvas.drawLine(startX, startY, stopX, stopY, linePaint);
        }

        bgPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(0, 0, centerRadius, bgPaint);


        textPaint.setColor(centerTextColor);
        //Draw the step and unit in the center of the dial
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(28 * density);
        int valueOffset = getTextHeight(String.valueOf(stepValue));
        // The baseline sits 0.4 of the digits' height below center, which roughly centers the
        // number; the unit follows one unit height plus 4 dp lower.
        canvas.drawText(String.valueOf(stepValue), 0, valueOffset * 0.4f, textPaint);
        textPaint.setTextSize(14 * density);
        // Clearing the typeface draws the unit in the default font.
        textPaint.setTypeface(null);
        int unitOffset = getTextHeight(stepUnit);
        canvas.drawText(stepUnit, 0, valueOffset * 0.4f + unitOffset + 4 * density, textPaint);
        //Draw inner arc (progress)
        if (progress != 0) {
            if (isSpinning) {

                //If still does not reach the target progress
                if (tempProgress < progress) {
                    //Gradual changes in temporary progress
                    tempProgress = Math.min(tempProgress + progress * spinSpeed, progress);
                } else {
                    isSpinning = false;
                }
                // Percent maps to degrees at sweepAngle / 100 per point, so 75 gives a 225-degree
                // arc starting at 120 degrees.
                canvas.drawArc(circleBounds, 120, tempProgress * (sweepAngle / 100.0f), false, barPaint);
            } else {
                //Draw the full progress arc
                canvas.drawArc(circleBounds, 120, progress * (sweepAngle / 100.0f), false, barPaint);
            }
        }
        if (isSpinning) {
            // Drawing schedules its own next frame, and the loop stops once isSpinning turns
            // false.
            this.postInvalidateDelayed(delayMillis);
        }
    }

    public void setStepValue(int stepValue, int aimStepValue) {
        this.stepValue = stepValue;
        // Integer division truncates the percentage: 7,499 steps toward 10,000 give 74.
        // aimStepValue must not be zero, or this throws ArithmeticException.
        progress = this.stepValue * 100 / aimStepValue;
        if (progress > 100) {
            progress = 100;
        }
        // Restarts the arc's growth from zero, which is only animated while isSpinning is still
        // true.
        tempProgress = 0;
        invalidate();
    }

    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        invalidate();
    }

    /**
     * Measures the tight glyph bounds with textPaint's current size and typeface, so onDraw sets
     * those first.
     */
    private int getTextHeight(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }
}
