package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belnono.R;

import java.util.List;

/**
 * Row of evenly spaced dots; the first selectedCount of them are drawn in the selected color,
 * e.g. GPS signal bars, or, when a list of 1-based days is set, the dots of those days (the days
 * that met the sleep goal).
 */
public class PointView extends View {

    private Paint pointPaint;
    private int pointCount;
    private int selectedColor;
    private int unselectedColor;
    private int selectedCount;
    private List<Integer> selectedDays;

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PointView);
        pointCount = typedArray.getInteger(R.styleable.PointView_pv_point_count, 5);
        selectedColor = typedArray.getColor(R.styleable.PointView_pv_selected_color, context.getResources().getColor(R.color.theme_color));
        unselectedColor = typedArray.getColor(R.styleable.PointView_pv_unselected_color, context.getResources().getColor(R.color.textColor_gray));
        typedArray.recycle();

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each dot gets an equal slot; its diameter is the smaller of half the slot and the
        // height.
        float itemWidth = getWidth() * 1.0f / pointCount;
        float radius = Math.min(itemWidth / 2, getHeight()) / 2;
        for (int i = 0; i < pointCount; i++) {
            boolean selected = selectedDays != null ? selectedDays.contains(i + 1) : i < selectedCount;
            pointPaint.setColor(selected ? selectedColor : unselectedColor);
            canvas.drawCircle(itemWidth * i + itemWidth / 2, getHeight() / 2f, radius, pointPaint);
        }
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        invalidate();
    }

    public void setSelectedCount(List<Integer> selectedDays) {
        this.selectedDays = selectedDays;
        invalidate();
    }
}
