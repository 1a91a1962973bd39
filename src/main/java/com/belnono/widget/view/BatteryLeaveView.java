/*
 * Draws a battery icon from a bitmap resource, with a filled bar inside it whose length follows a
 * 0–100 progress value. The bitmap's pixel size, read once in init, sets both the view's measured
 * size and every fill coordinate.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belnono.R;

public class BatteryLeaveView extends View {
    private Paint proPaint;
    private int progress;
    private Bitmap batteryBitmap;
    private float itemMaxWidth;
    private int width;
    private int height;

    public BatteryLeaveView(Context context) {
        this(context, null);
    }

    public BatteryLeaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryLeaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        batteryBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.battery_leave);
        width = batteryBitmap.getWidth();
        height = batteryBitmap.getHeight();
        // The fill spans at most 70% of the bitmap width, starting at 12%, so full progress ends
        // at 82%.
        itemMaxWidth = width * 0.7f;
        proPaint = new Paint();
        proPaint.setAntiAlias(true);
        proPaint.setColor(getResources().getColor(R.color.textColor4));
        proPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are ignored and the view always takes the bitmap's size.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fill level inside the battery outline, scaled by progress percent
        canvas.drawRect(width * 0.12f, 0.2f * height, width * 0.12f + itemMaxWidth / 100f * progress, 0.8f * height, proPaint);
        // The bitmap is drawn after the fill, so the battery outline covers the fill's edges.
        canvas.drawBitmap(batteryBitmap, 0, 0, proPaint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
