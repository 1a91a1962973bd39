/*
 * Draws a row of rounded bars, one per 15-minute slot, over small dots, with an hour label under
 * every fourth slot; with no data map set it shows grey placeholder text instead. Callers set the
 * start time and slot count, then pass a map of slot index to value through setDatas, which
 * triggers a redraw. onDraw rebuilds the slot rectangles on each pass, and both the bar drawing
 * and the touch hit test read that shared array, so touches do nothing until a draw with data has
 * happened. setStartTime and setItemCount do not invalidate, so they belong before setDatas.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belnono.util.ConvertUtils;
import com.belnono.util.TimeUtils;

import java.util.Map;

public class SleepBarChartView extends View implements View.OnTouchListener {
    private Paint pointPaint, proPaint, textPaint;
    /**
     * Slot rectangles rebuilt on every draw with data; their tops start at full height and
     * drawProBarChart lowers them to each value.
     */
    private RectF[] rectFs;

    private int width, height;

    private float itemWidth;
    private float itemRealWidth;
    private float paddingLeft;
    private float itemMaxHeight;
    /**
     * These fractions of the view size can be overridden through XML attributes;
     * item_real_width_percent is also rewritten by setItemCount.
     */
    private float item_height_percent = 0.6f;
    private float item_real_width_percent = 0.2f;
    private float item_bottom_position_percent = 0.8f;
    private float padding_percent = 0.05f;
    private float update_speed = 0.02f;

    /**
     * Value that fills a bar exactly to itemMaxHeight; larger values draw taller than that.
     */
    private int itemMaxValue = 45;
    private long start_time;
    private float timeShaftTextSize = 12f;
    private int timeShaftTextColor;
    // 条形图的颜色
    private int barChartColor;
    /**
     * Slot index highlighted by touch, -1 until the first hit; nothing resets it.
     */
    private int selectedPosition = -1;

    private int value;
    private Map<Integer, Integer> values;

    /**
     * Number of slots actually drawn, while item_count is at least 7 and only sets spacing, so
     * fewer than 7 slots leave empty room on the right.
     */
    private int real_item_conut;
    private int item_count = 7;
    /**
     * Start time counted in whole quarter hours since the epoch, so labels land where that count
     * is a multiple of 4.
     */
    private int min_index;

    public SleepBarChartView(Context context) {
        this(context, null);
    }

    public SleepBarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
        initPaint();
        setOnTouchListener(this);
    }


    private void parseAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index into the styleable array, each falling back to the field
        // default set above.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.belnono.R.styleable.SleepBarChartView);
        item_height_percent = typedArray.getFloat(2,
                item_height_percent);// 条形图的高度
        item_real_width_percent = typedArray.getFloat(3,
                item_real_width_percent);// 条形图的宽度
        item_bottom_position_percent = typedArray.getFloat(1,
                item_bottom_position_percent);// 条形图Y轴点在整个控件的位置
        padding_percent = typedArray.getFloat(4, padding_percent);// 内间距
        update_speed = typedArray.getFloat(7, update_speed);// 动画速度

        timeShaftTextSize = typedArray.getFloat(6,
                timeShaftTextSize);// 时间轴字体Size
        timeShaftTextColor = typedArray.getColor(5,
                context.getResources().getColor(com.belnono.R.color.textColor_gray));// 时间轴字体颜色value
        barChartColor = typedArray.getColor(0,
                context.getResources().getColor(com.belnono.R.color.blue));// 条形图的颜色
        // recycle hands the TypedArray back to the framework, so it must come after the last read.
        typedArray.recycle();
    }

    private void initPaint() {
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(getResources().getColor(com.belnono.R.color.bg_f2));
        proPaint = new Paint();
        proPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The size is given in sp and converted to pixels once here, so later changes to
        // timeShaftTextSize don't reach the paint.
        textPaint.setTextSize(ConvertUtils.sp2px(getContext(), timeShaftTextSize));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is used whatever the mode, so wrap_content gets the full size the parent
        // offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        paddingLeft = width * padding_percent;
        // Example: width 1000 gives paddingLeft 50, itemWidth 900 / 7 ≈ 128.6 and itemRealWidth ≈
        // 25.7.
        itemWidth = (width - 2 * paddingLeft) / item_count;
        itemRealWidth = itemWidth * item_real_width_percent;
        itemMaxHeight = height * item_height_percent;

        setMeasuredDimension(width, height);
    }

    private int getTextWidth(String text) {
        Rect bounds = new Rect();
        if (textPaint != null)
            textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    /**
     * Returns 0 when textPaint is null, because the bounds then stay empty.
     */
    private int getTextHeight(String text) {
        Rect bounds = new Rect();
        if (textPaint != null)
            textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (values == null) {
            //无数据时在控件中心显示提示文字
            textPaint.setColor(getResources().getColor(com.belnono.R.color.textColor_gray));
            canvas.drawText("暂无数据", width / 2, height / 2, textPaint);
            return;
        }
        // real_item_conut is 0 until setItemCount is called, so no slots or labels appear before
        // that.
        rectFs = new RectF[real_item_conut];
        for (int i = 0; i < real_item_conut; i++) {
            rectFs[i] = new RectF();
            // Centres the bar in its slot: with the widths above, slot 1 starts at 50 + 51.4 +
            // 128.6 ≈ 230.
            rectFs[i].left = paddingLeft + (itemWidth - itemRealWidth) / 2 + itemWidth * i;
            rectFs[i].right = rectFs[i].left + itemRealWidth;
            rectFs[i].bottom = height * item_bottom_position_percent;
            rectFs[i].top = rectFs[i].bottom - itemMaxHeight;
            // The dot sits at the slot bottom with the bar's width as diameter, so a slot with no
            // value still shows a round marker.
            canvas.drawCircle(rectFs[i].left + itemRealWidth / 2, rectFs[i].bottom - itemRealWidth / 2, itemRealWidth / 2f, pointPaint);

            textPaint.setColor(timeShaftTextColor);
            //画X轴的坐标
            if ((min_index + i) % 4 == 0) {//每个小时X轴标记时间
                // Each slot adds 15 minutes, in milliseconds, to start_time.
                String text = TimeUtils.getHH(start_time + 15 * 60 * 1000 * i);
                textPaint.setColor(getResources().getColor(com.belnono.R.color.textColor_gray));

                float startX = (rectFs[i].left + rectFs[i].right) / 2;
                // The baseline sits 30 pixels plus the text height below the bar bottom.
                float startY = rectFs[i].bottom + 30 + getTextHeight(text);
                canvas.drawText(text, startX, startY, textPaint);
            }
        }
        drawProBarChart(canvas);
    }

    /**
     * 按数据画各条柱形，选中的柱形颜色变浅
     *
     * @param canvas
     */
    private void drawProBarChart(Canvas canvas) {
        // An empty map leaves dots and labels in place but draws no bars.
        if (values == null || values.size() == 0) return;
        for (Map.Entry<Integer, Integer> entry : values.entrySet()) {
            if (entry == null) {
                continue;
            }
            int key = entry.getKey();
            // Keys index rectFs, so they must be below real_item_conut.
            if (key >= rectFs.length) return;
            value = entry.getValue();
            // Example: value 15 with itemMaxValue 45 gives a bar one third of itemMaxHeight.
            rectFs[key].top = rectFs[key].bottom - value * itemMaxHeight / itemMaxValue;
            if (selectedPosition == key) {
                // Masking the top byte keeps the RGB and cuts an opaque alpha of 0xff to 0xaa, so
                // the selected bar looks lighter.
                proPaint.setColor(barChartColor & 0xaaffffff);
            } else {
                proPaint.setColor(barChartColor);
            }
            // A corner radius of half the bar width rounds both ends fully.
            canvas.drawRoundRect(rectFs[key], itemRealWidth / 2, itemRealWidth / 2, proPaint);
        }
    }

    public void setAnimateY(float update_speed) {
        this.update_speed = update_speed;
    }

    public void setDatas(Map<Integer, Integer> values) {
        this.values = values;
        invalidate();
    }

    public void setStartTime(long start_time) {
        this.start_time = start_time;
        // Example: 3,600,000 ms is 3600 s or 60 min, giving min_index 4; integer division drops
        // partial quarters.
        this.min_index = (int) ((start_time / 1000L) / 60L / 15);
    }

    public void setItemCount(int item_count) {
        real_item_conut = item_count;
        // Clamping happens after real_item_conut is saved, so the spacing is never wider than a
        // 7-slot layout.
        if (item_count < 7) item_count = 7;
        this.item_count = item_count;
        // Uses the width from the last measure; onMeasure recomputes itemWidth with this
        // item_count as well.
        itemWidth = (width - 2 * paddingLeft) / item_count;
        // Example: 20 slots gives 0.2 + 0.13 = 0.33 of the slot width; exactly 7 slots keeps 0.2.
        item_real_width_percent = 0.2f + 0.01f * (item_count - 7);
        itemRealWidth = itemWidth * item_real_width_percent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the press selects; moves and releases are ignored.
                getSelectedPosition(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // Returning true consumes every event, so the view's own onTouchEvent and any click
        // listener never see them.
        return true;
    }

    private void getSelectedPosition(float x, float y) {
        if (rectFs == null || rectFs.length == 0) {
            return;
        }

        for (int i = 0; i < rectFs.length; i++) {
            // A hit spans the whole slot width, including the gaps on either side of the bar.
            if (x > rectFs[i].left - (itemWidth - itemRealWidth) / 2 && x < rectFs[i].right + (itemWidth - itemRealWidth) / 2) {
                selectedPosition = i;
                invalidate();
            }
        }
    }

}
