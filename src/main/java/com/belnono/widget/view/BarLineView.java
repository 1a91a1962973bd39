/*
 * Draws a horizontal bar of three equal-width colored bands, with five labels beneath it and a
 * downward triangle marker whose position follows the current value, plus the value itself in a
 * larger font above the marker. setValue turns the value into a pixel offset, translationX, using
 * the band width perLength. onMeasure computes perLength and then reapplies setValue, so a value
 * set before layout is positioned correctly. onDraw reads translationX and perLength, and also the
 * bar's vertical bounds that onMeasure stored in rectF.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class BarLineView extends View {
    private int[] colors = {Color.parseColor("#F67A56"), Color.parseColor("#F6CD5B"), Color.parseColor("#7FC65C")};
    private String[] texts = new String[]{"一般", "70", "良好", "90", "优秀"};
    private float barHeight = 20;
    private float perLength;
    /**
     * Reused bar rectangle: onMeasure sets its top and bottom once, and onDraw moves its left and
     * right for each band.
     */
    private RectF rectF = new RectF();
    private float triangleLength = 28;
    private Paint trianglePaint;
    private Paint barPaint;
    private Path path = new Path();
    private int value;
    private Paint textPaint;
    private Typeface tf;
    private float translationX = 0f;
    private int width;
    private int height;
    private int paddingLeft;
    private int paddingRight;

    public BarLineView(Context context) {
        this(context, null);
    }

    public BarLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        trianglePaint = new Paint();
        trianglePaint.setAntiAlias(true);
        trianglePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setColor(Color.parseColor("#F6CD5B"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#444444"));

        tf = Typeface.createFromAsset(context.getAssets(), "fonts/Oswald-Medium.ttf");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        rectF.top = height * 0.6f;
        rectF.bottom = height * 0.6f + barHeight;
        // perLength is one band's width; setValue relies on it, so the marker offset is recomputed
        // here for a value set before the first measure.
        perLength = (width - paddingLeft - paddingRight) * 1.0f / colors.length;
        setValue(value);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // Starts at the top-left corner of the triangle, centered on the marker x and sitting
        // triangleLength above the bar top.
        path.moveTo(paddingLeft + translationX - triangleLength / 2, height * 0.6f - triangleLength);
        path.rLineTo(triangleLength, 0);
        // Returns to the center, so the tip points down and ends 5 px above the bar.
        path.rLineTo(-triangleLength / 2, triangleLength - 5);
        path.close();
        canvas.drawPath(path, trianglePaint);

        for (int i = 0; i < colors.length; i++) {
            rectF.left = paddingLeft + i * perLength;
            rectF.right = rectF.left + perLength;
            barPaint.setColor(colors[i]);
            canvas.drawRect(rectF, barPaint);
        }

        // textPaint is shared with the value text, which switches to the custom font, so the
        // labels reset it to the default typeface first.
        textPaint.setTypeface(null);
        textPaint.setTextSize(36);
        for (int i = 0; i < texts.length; i++) {
            // Integer math spreads the five labels at sixths of the inner width; at 600 px they
            // land at 100, 200, 300, 400 and 500, so the third and fifth fall on the 200 and 400
            // band boundaries.
            canvas.drawText(texts[i], paddingLeft + (width - paddingLeft - paddingRight) * (i + 1) / (texts.length + 1),
                    height * 0.6f + barHeight + getTextHeight(texts[i]) * 1.2f, textPaint);
        }
        // A value of 0 draws only the marker, with no number above it.
        if (value != 0) {
            textPaint.setTypeface(tf);
            textPaint.setTextSize(60);
            canvas.drawText(String.valueOf(value), paddingLeft + translationX, height * 0.6f - triangleLength - 10, textPaint);
        }
    }

    /**
     * Returns the height of the actual glyph bounds for this string at the current paint size,
     * allocating a new Rect on each call.
     */
    private int getTextHeight(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    public void setValue(int value) {
        this.value = value;
        // Each bar segment covers one score band: below 70, 70 to 90, and 90 and above
        if (value < 70) {
            // Example with perLength 100: value 35 gives 50, value 80 gives 100 + 10/20·100 = 150,
            // and value 95 gives 200 + 5/10·100 = 250.
            translationX = perLength * value / 70.0f;
        } else if (value < 90) {
            translationX = perLength + perLength * (value - 70) / 20.0f;
        } else {
            translationX = perLength * 2 + perLength * (value - 90) / 10.0f;
        }
        // Only the drawing is refreshed; the view's size does not depend on the value.
        invalidate();
    }

}
