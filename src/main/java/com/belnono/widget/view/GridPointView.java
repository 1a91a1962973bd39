/*
 * Draws a grid of dots with seven rows labelled by weekday and a configurable number of hourly
 * columns. Under the grid go a baseline, one tick per column, and hour labels under the first and
 * last columns. onMeasure sizes the label margins and the cell dimensions. onDraw lays out the
 * labels, the baseline and one dot per cell, and a dot is solid only when setDatas holds a value
 * of 250 or more for that cell. setColumnCount changes the hour range and the column width,
 * setDatas replaces the data map, and both trigger a redraw.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.util.ConvertUtils;

import java.util.Map;

public class GridPointView extends View {

    private Paint linePaint;
    private Paint circlePaint;
    private Paint textPaint;
    /**
     * Rows are the days Sunday to Saturday, in the same order as yLabels.
     */
    private int rowCount = 7;
    /**
     * The default nine columns match the default 9:00 and 17:00 labels.
     */
    private int columnCount = 9;
    private int width;
    private int height;
    private RectF[] rectFs;
    private Map<Integer, Integer> datas;
    private float circleRadius;
    private float scaleLenght;
    private int lineColor;
    private int circleColor;
    private float itemWidth;
    private float itemHeight;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int yLabelWidth = 0;
    private int xLabelHeight = 0;
    private float xLabelOffsetY;
    private String[] yLabels;
    /**
     * Holds only two labels, one for the first column and one for the last.
     */
    private String[] xLabels = new String[]{"9:00", "17:00"};


    public GridPointView(Context context) {
        this(context, null);
    }

    public GridPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        yLabels = new String[]{getContext().getString(R.string.Sunday), getContext().getString(R.string.Monday), getContext().getString(R.string.Tuesday), getContext().getString(R.string.Wednesday), getContext().getString(R.string.Thursday), getContext().getString(R.string.Friday), getContext().getString(R.string.Saturday)};
        xLabelOffsetY = ConvertUtils.dp2px(context, 9);
        circleRadius = ConvertUtils.dp2px(context, 6);
        // The ticks under the baseline are as long as one dot radius.
        scaleLenght = circleRadius;
        circleColor = context.getResources().getColor(R.color.sedentary_color);

        // themeType 0 picks the day divider color; any other value picks the night one.
        if (AppApplication.getInstance().themeType == 0)
            lineColor = context.getResources().getColor(R.color.dividerColor);
        else
            lineColor = context.getResources().getColor(R.color.dividerColor_night);

        initPaint();
    }

    private void initPaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#B8B8B8"));
        textPaint.setTextSize(ConvertUtils.sp2px(getContext(), 12));
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(lineColor);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
        // The label column reserves the widest measured weekday text plus 15px; the value is only
        // ever raised, so it carries over between measure passes.
        for (int i = 0; i < yLabels.length; i++) {
            int temp = getTextWidth(yLabels[i]);
            if (temp > yLabelWidth) {
                yLabelWidth = temp + 15;
            }
        }
        for (int j = 0; j < xLabels.length; j++) {
            int temp = getTextHeight(xLabels[j]);
            if (temp > xLabelHeight) {
                xLabelHeight = temp;
            }
        }
        itemWidth = (width - paddingLeft - paddingRight - yLabelWidth) * 1.0f / columnCount;
        // Row height leaves room at the bottom for the hour labels, their 9dp offset and the tick
        // length. At density 3, with height 400, no padding and labels 20px high, this gives (400
        // - 20 - 27 - 18) / 7 ≈ 47.9.
        itemHeight = (height - paddingTop - paddingBottom - xLabelHeight - xLabelOffsetY -scaleLenght) * 1.0f / rowCount;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(yLabels != null && yLabels.length != 0){
            for (int i = 0; i < yLabels.length; i++) {
                // textPaint centres text, so an x of half the label width left-aligns the name at
                // the left padding; the y value centres the label vertically in its row.
                canvas.drawText(yLabels[i], paddingLeft + getTextWidth(yLabels[i]) / 2, paddingTop + itemHeight / 2 + itemHeight * i + getTextHeight(yLabels[i]) / 2 - 2, textPaint);
            }
        }
        // The baseline sits above the hour labels and their offset and spans the full inner width.
        canvas.drawLine(paddingLeft, height - paddingBottom - xLabelHeight - xLabelOffsetY, width - paddingRight, height - paddingBottom - xLabelHeight - xLabelOffsetY, linePaint);
        // The array is rebuilt on each draw with column-major index i * rowCount + j, and left and
        // top hold the dot centre x and y.
        rectFs = new RectF[columnCount * rowCount];
        for (int i = 0; i < columnCount; i++) {
            for (int j = 0; j < rowCount; j++) {
                rectFs[i * rowCount + j] = new RectF();
                rectFs[i * rowCount + j].left = paddingLeft + yLabelWidth + itemWidth / 2 + i * itemWidth;
                rectFs[i * rowCount + j].top = paddingTop + itemHeight / 2 + j * itemHeight;
                // The data map uses row-major keys i + j * columnCount, so the key depends on the
                // current column count: with 9 columns, the dot in row 2, column 3 reads key 3 + 2
                // * 9 = 21.
                if (datas != null && datas.containsKey(i + j * columnCount)) {
                    // A value below 250 and a missing key both get the faint color.
                    if (datas.get(i + j * columnCount) >= 250) {
                        circlePaint.setColor(circleColor);
                    } else {
                        // The mask keeps the RGB bits and ANDs the alpha byte with 0x33, so an
                        // opaque color drops to alpha 51 of 255.
                        circlePaint.setColor(circleColor & 0x33FFFFFF);
                    }
                } else {
                    circlePaint.setColor(circleColor & 0x33FFFFFF);
                }
                canvas.drawCircle(rectFs[i * rowCount + j].left, rectFs[i * rowCount + j].top, circleRadius, circlePaint);
            }
            // One tick per column rises from the baseline by scaleLenght.
            canvas.drawLine(paddingLeft + yLabelWidth + itemWidth / 2 + i * itemWidth, height - paddingBottom - xLabelHeight - xLabelOffsetY, paddingLeft + yLabelWidth + itemWidth / 2 + i * itemWidth, height - paddingBottom - xLabelHeight - xLabelOffsetY - scaleLenght, linePaint);
            // Hour labels go only under the first and last columns, with their baseline on the
            // bottom padding line.
            if (i == 0) {
                canvas.drawText(xLabels[0], paddingLeft + yLabelWidth + itemWidth / 2, height - paddingBottom, textPaint);
            } else if (i == columnCount - 1) {
                canvas.drawText(xLabels[1], paddingLeft + yLabelWidth + itemWidth / 2 + i * itemWidth, height - paddingBottom, textPaint);
            }

        }

    }

    private int getTextWidth(String text) {
        Rect rect = new Rect();
        // Measures the tight ink bounds of the text with textPaint, so the result depends on its
        // 12sp size.
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    private int getTextHeight(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * timeCount counts hour columns, both ends included: startHour 8 with timeCount 10 gives 8:00
     * and 17:00. Column width uses the last measured size, and onMeasure recomputes it with the
     * new count.
     */
    public void setColumnCount(int startHour, int timeCount) {
        xLabels[0] = String.format("%d:00", startHour);
        xLabels[1] = String.format("%d:00", startHour + timeCount - 1);
        columnCount = timeCount;
        itemWidth = (width - paddingLeft - paddingRight - yLabelWidth) * 1.0f / columnCount;
        invalidate();
    }

    /**
     * The map is held by reference, so later changes to it appear on the next redraw.
     */
    public void setDatas(Map<Integer, Integer> datas) {
        this.datas = datas;
        invalidate();
    }
}
