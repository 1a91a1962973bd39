/*
 * Draws a row of rounded vertical bars, one per slot, from a map of slot index to BarChartModel,
 * with a circle at each slot's base and optional labels under the slots. onMeasure turns the
 * percentage fields into pixel sizes, and onDraw rebuilds the slot rectangles on every frame,
 * draws labels and circles, then draws the bars over them. Bars grow frame by frame:
 * updateProgress adds a fixed fraction of the target to temps, and onDraw calls invalidate again
 * while isUpdate is true. setDatas must run before bars can draw, because it allocates temps. A
 * touch either selects a slot, which adds a value label above it, or, with drag off, turns a
 * horizontal swipe into scrolling of a linked TimeLineView.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belnono.R;
import com.belnono.model.BarChartModel;
import com.belnono.util.ConvertUtils;
import com.belnono.util.TimeUtils;

import java.util.Map;

/**
 * 柱状图
 */

public class BarChartView extends View implements View.OnTouchListener {
    /**
     * Types 1, 4 and 5 draw floating bars that start at min_value; type 2 adds a deep-sleep line
     * to the label; type 0 labels only max_value.
     */
    private int bcvShowType;//显示的类型 0.步数 1.心率 2.睡眠 4.血氧 5.心率(带时间)
    private float item_height_percent = 0.7f;//每个柱形高度占比
    private float item_real_width_percent = 0.2f;//柱形实际的宽度占比
    private float item_bottom_position_percent = 0.9f;//柱形底部的y轴位置占比
    private float padding_percent = 0.05f;//左边和右边的Padding距离占宽度的比例
    private float update_speed = 0.02f;//更新速度
    private int item_count = 7;//每屏幕最多柱形图个数，当前设定7
    /**
     * itemMaxValue - itemMinValue divides every height; with 100 and 0, a value of 50 gives half
     * of itemMaxHeight.
     */
    private int itemMaxValue = 100;//柱形最大的值，它代表的是图形的最大高度，即最大值等于柱形的高度
    private int itemMinValue = 0;//柱形最小值
    private boolean autoScaleItemMaxValue = true;//根据数值大小自适应ItemMaxValue
    private boolean isShowTimeShaft = true;//是否显示时间刻度
    private float timeShaftTextSize = 12;//时间字体大小，单位sp
    private int timeShaftTextColor;//底部时间字体的颜色
    private boolean isSecondProgress = false;//是否第二根进度条

    private boolean isBarCharColorChange = false;//是否是柱状图渐变颜色
    private int barChartStartColor;//柱状图渐变颜色起始颜色
    private int barChartEndColor;//柱状图渐变颜色结束颜色

    private Paint pointPaint;//圆形画笔
    private Paint proPaint;//柱状图画笔
    private Paint proSecondPaint;//第二根柱状图画笔
    private Paint textPaint;//文本画笔
    private Map<Integer, BarChartModel> values;//填充的数据列表
    /**
     * Indexed by slot key and sized to item_count in setDatas; each entry starts at 0 and grows
     * toward max_value - min_value.
     */
    private float[] temps;//第一组柱形当前的动画值
    private float[] temps2;//第二组柱形当前的动画值
    private RectF[] rectFs; //每个柱形的区域

    private int width;//控件宽度
    private int height;//控件高度
    private float paddingLeft;//左边距，距离控件边界的距离
    private float itemWidth;//每个柱形的宽度(包括左右空隙)
    private float itemRealWidth;//柱形实际的宽度
    private float itemMaxHeight;//最大的高度（最大值对应的的高度）
    /**
     * These value fields are overwritten for each bar in drawProBarChart, so updateProgress and
     * drawSelectedItemText read the values of the bar being drawn.
     */
    private int max_value;
    private int min_value;
    private int max_value2;//第二组数据的最大值
    private int min_value2;//第二组数据的最小值
    private long timeInMills;
    private String type_name;
    private String[] times;

    /**
     * -1 means no slot is selected; getSelectedPosition sets it from touch coordinates.
     */
    private int selectedPosition = -1;//手指点击柱状图位置
    private boolean isDragEnabled = false; //是否可拖动选择柱形，否则横向滑动时间轴

    /**
     * Set by updateProgress; while true, onDraw asks for another frame.
     */
    private boolean isUpdate = false;

    public BarChartView(Context context) {
        this(context, null, 0);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run first, because buildTimes and initPaint read item_count, isShowTimeShaft,
        // isSecondProgress and timeShaftTextSize.
        parseAttributes(context, attrs);
        // times is built from item_count as read from attributes, and setItemCount rebuilds it
        // for the new count, since drawTimeShaft picks its branch from the current item_count.
        if (isShowTimeShaft) {
            buildTimes();
        }

        // type_name is the prefix of the selected label, for example "heart rate:" before a range.
        if (bcvShowType == 0) {
            type_name = context.getString(R.string.step_count);
        }
        if (bcvShowType == 1 || bcvShowType == 5) {
            type_name = context.getString(R.string.heart_rate);
        } else if (bcvShowType == 2) {
            type_name = context.getString(R.string.sleep);
        } else if (bcvShowType == 4) {
            type_name = context.getString(R.string.blood_oxygen);
        }
        // proSecondPaint is created only when isSecondProgress is set, and drawProBarChart uses it
        // only under the same flag.
        initPaint();
        // The view listens to its own touches, so onTouch receives every event.
        setOnTouchListener(this);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BarChartView);
        bcvShowType = ta.getInteger(R.styleable.BarChartView_bcv_show_type, 0);

        item_height_percent = ta.getFloat(R.styleable.BarChartView_bcv_item_height_percent, 0.7f);
        item_real_width_percent = ta.getFloat(R.styleable.BarChartView_bcv_item_real_width_percent, 0.2f);
        item_bottom_position_percent = ta.getFloat(R.styleable.BarChartView_bcv_item_bottom_position_percent, 0.9f);
        padding_percent = ta.getFloat(R.styleable.BarChartView_bcv_padding_percent, 0.05f);
        update_speed = ta.getFloat(R.styleable.BarChartView_bcv_update_speed, 0.02f);

        item_count = ta.getInteger(R.styleable.BarChartView_bcv_item_count, 7);
        itemMaxValue = ta.getInteger(R.styleable.BarChartView_bcv_item_max_value, 100);
        itemMinValue = ta.getInteger(R.styleable.BarChartView_bcv_item_min_value, 0);
        // The default is the value isShowTimeShaft has at this point, its initializer true,
        // because that attribute is read on the next line.
        autoScaleItemMaxValue = ta.getBoolean(R.styleable.BarChartView_bcv_item_auto_scale, isShowTimeShaft);
        isShowTimeShaft = ta.getBoolean(R.styleable.BarChartView_bcv_show_time_shaft, isShowTimeShaft);
        // Read in sp; initPaint converts it to pixels.
        timeShaftTextSize = ta.getFloat(R.styleable.BarChartView_bcv_time_text_size, timeShaftTextSize);
        timeShaftTextColor = ta.getColor(R.styleable.BarChartView_bcv_time_text_color, context.getResources().getColor(R.color.textColor_gray));
        isSecondProgress = ta.getBoolean(R.styleable.BarChartView_bcv_second_progress, isSecondProgress);
        isBarCharColorChange = ta.getBoolean(R.styleable.BarChartView_bcv_charcolor_change, isBarCharColorChange);
        barChartStartColor = ta.getColor(R.styleable.BarChartView_bcv_charcolor_start, context.getResources().getColor(R.color.light_yellow));
        barChartEndColor = ta.getColor(R.styleable.BarChartView_bcv_charcolor_end, context.getResources().getColor(R.color.yellow));

        ta.recycle();
    }

    private void initPaint() {
        // 初始化圆形画笔
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(getResources().getColor(R.color.bg_f2));
        //柱状图画笔
        proPaint = new Paint();
        proPaint.setAntiAlias(true);
        if (isSecondProgress) {
            proSecondPaint = new Paint();
            proSecondPaint.setAntiAlias(true);
        }
        //初始化文本画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ConvertUtils.sp2px(getContext(), timeShaftTextSize));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used whatever the mode, so the view takes the full size its parent
        // offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        paddingLeft = width * padding_percent;//最外层距离左边的距离占宽度的百分比padding_percent
        // Example: width 1080 and padding 0.05 give paddingLeft 54 and itemWidth (1080 - 108) / 7
        // ≈ 138.9, so at 0.2 a bar is about 27.8 px wide.
        itemWidth = (width - paddingLeft * 2) / item_count;
        itemRealWidth = itemWidth * item_real_width_percent;
        itemMaxHeight = height * item_height_percent;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt on every frame because drawProBarChart moves top and bottom; rebuilding restores
        // the full-height slot that the circles and touch hit tests use.
        rectFs = new RectF[item_count];
        for (int i = 0; i < item_count; i++) {
            rectFs[i] = new RectF();
            rectFs[i].left = paddingLeft + (itemWidth - itemRealWidth) / 2 + itemWidth * i;//Rect.left 为view左边到rect的左边的距离,柱状图距离视图左边的距离
            rectFs[i].right = rectFs[i].left + itemRealWidth;
            rectFs[i].bottom = height * item_bottom_position_percent;//柱状图底部的y坐标
            // A full-height top, which drawProBarChart replaces for slots that have data.
            rectFs[i].top = rectFs[i].bottom - itemMaxHeight;
            if (isShowTimeShaft) {
                drawTimeShaft(canvas, i);
            }
            //画圆形
            canvas.drawCircle(rectFs[i].left + itemRealWidth / 2, rectFs[i].bottom - itemRealWidth / 2, itemRealWidth / 2, pointPaint);
        }
        // Bars come after the circles so they are painted over them.
        drawProBarChart(canvas);
        if (isUpdate) {
            invalidate();
        }
    }

    private void drawTimeShaft(Canvas canvas, int i) {
        textPaint.setColor(timeShaftTextColor);
        // With 24 slots, labels fall on i = 0 and i = 5, 11, 17, 23 (k = 6, 12, 18, 24 give n = 1
        // to 4), so "00:00" sits under the first bar and "24:00" under the last.
        if (item_count == 24) {//画24个点时，时间轴的画法
            int k = i + 1;
            int n = k / 6;//文字的下标
            if (i == 0 || (k % 6 == 0 && n < times.length)) {
                canvas.drawText(times[n],//文字的内容
                        rectFs[i].left + itemRealWidth / 2,//文字画在一个柱状条的中间位置
                        height - getTextHeight(times[n]) / 2,// 文字的baseline位于控件底部向上半个文字高度处
                        textPaint);
            }

        }  else if (item_count == 7 && i < times.length) { // 需要画七个点的时间轴
            canvas.drawText(times[i],//文字的内容
                    rectFs[i].left + itemRealWidth / 2,//文字画在一个柱状条的中间位置
                    height - getTextHeight(times[i]) / 3,// 文字的baseline位于控件底部向上三分之一文字高度处
                    textPaint);
        } else {
            // For other counts a label goes under every fifth slot: i = 4 shows times[0], i = 9
            // shows times[1], up to i = 24; the n < times.length check stops labels after the 25th
            // slot.
            int k = i + 1;
            int n = k / 5 - 1;//文字的下标
            if (k % 5 == 0 && n >= 0 && n < times.length) {
                canvas.drawText(times[n],//文字的内容
                        rectFs[i].left + itemRealWidth / 2,//文字画在一个柱状条的中间位置
                        height - getTextHeight(times[n]) / 2,// 文字的baseline位于控件底部向上半个文字高度处
                        textPaint);
            }
        }
    }

    //画柱状图
    private void drawProBarChart(Canvas canvas) {
        // With no data only the circles and labels appear.
        if (values == null || values.size() == 0) {
            return;
        }
        for (Map.Entry<Integer, BarChartModel> entry : values.entrySet()) {
            if (entry == null) {
                continue;
            }
            int i = entry.getKey();
            // Keys index rectFs, so drawing stops at the first key that is not below the slot
            // count.
            if (i >= rectFs.length) {
                return;
            }
            BarChartModel barChartModel = entry.getValue();
            if (barChartModel == null) {
                continue;
            }
            // Copies this bar's values into the shared fields before updateProgress reads them.
            this.timeInMills = barChartModel.getTimeInMills();
            this.max_value = barChartModel.getMax_value();
            this.min_value = barChartModel.getMin_value();
            this.max_value2 = barChartModel.getMax_value2();
            this.min_value2 = barChartModel.getMin_value2();
            updateProgress(i);
            if (bcvShowType == 1
                    || bcvShowType == 4
                    || bcvShowType == 5) {
                // Floating bars: the bottom rises by min_value above itemMinValue. Example: bottom
                // 360, itemMaxHeight 280, range 0-100, min 60 and max 100 give bottom 360 - 168 =
                // 192, and temps reaching 40 gives top 192 - 112 = 80.
                rectFs[i].bottom = height * item_bottom_position_percent - (min_value - itemMinValue) * itemMaxHeight / (itemMaxValue - itemMinValue);
            }
            rectFs[i].top = rectFs[i].bottom - (temps[i] * itemMaxHeight / (itemMaxValue - itemMinValue));
            // The selected bar keeps full colours; other bars go through the mask 0xaaffffff,
            // which keeps RGB and caps alpha at 0xaa.
            if (selectedPosition == i) {
                if (isSecondProgress) {
                    proPaint.setColor(barChartStartColor);
                    proSecondPaint.setColor(barChartEndColor);
                } else {
                    if (isBarCharColorChange) {
                        // The shader is cleared because one set for an unselected bar would stay
                        // on the paint and hide the plain colour.
                        proPaint.setShader(null);
                        proPaint.setColor(barChartEndColor);
                    } else {
                        proPaint.setColor(barChartEndColor);
                    }
                }
                drawSelectedItemText(canvas, i);
            } else {
                if (isSecondProgress) {
                    proPaint.setColor(barChartStartColor & 0xaaffffff);
                    proSecondPaint.setColor(barChartEndColor & 0xaaffffff);
                } else {
                    if (isBarCharColorChange) {
                        // A new gradient per bar, because it runs from this bar's bottom-left to
                        // its top-right corner.
                        LinearGradient linearGradient = new LinearGradient(rectFs[i].left, rectFs[i].bottom, rectFs[i].right, rectFs[i].top, barChartStartColor, barChartEndColor, Shader.TileMode.MIRROR);
                        proPaint.setShader(linearGradient);
                    } else {
                        proPaint.setColor(barChartEndColor & 0xaaffffff);
                    }
                }
            }
            // A corner radius of half the bar width rounds both ends.
            canvas.drawRoundRect(rectFs[i], itemRealWidth / 2, itemRealWidth / 2, proPaint);
            if (isSecondProgress && temps2 != null && i < temps2.length) {
                // The second bar shares the first bar's bottom and is drawn over it with its own
                // animated height.
                rectFs[i].top = rectFs[i].bottom - (temps2[i] * itemMaxHeight / (itemMaxValue - itemMinValue));
                canvas.drawRoundRect(rectFs[i], itemRealWidth / 2, itemRealWidth / 2, proSecondPaint);
            }
        }
    }

    private void drawSelectedItemText(Canvas canvas, int position) {
        textPaint.setColor(barChartEndColor);
        // Steps with 7 or 24 slots show only the number, with its baseline one text height above
        // the bar top.
        if (bcvShowType == 0 && (item_count == 7 || item_count == 24)) {
            canvas.drawText(String.valueOf(max_value),
                    rectFs[position].left + itemRealWidth / 2,
                    rectFs[position].top - getTextHeight(String.valueOf(max_value)),
                    textPaint);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(type_name).append(":");
            if (bcvShowType == 2) {
                canvas.drawLine(rectFs[position].left + itemRealWidth / 2,
                        rectFs[position].top - 5,
                        rectFs[position].left + itemRealWidth / 2,
                        height * 0.15f + 5,
                        textPaint);
                // Minutes split into hours and minutes: 450 becomes 7, the hour string, then 30m.
                stringBuilder.append(max_value / 60).append(getContext().getString(R.string.hour)).append(max_value % 60).append("m");
                String exp = getContext().getString(R.string.deep_sleep) + ":" + max_value2 / 60 + getContext().getString(R.string.hour) + max_value2 % 60 + "m";
                final String string = stringBuilder.toString();
                final int widthFirst = getTextWidth(string);
                final int widthFirstExp = getTextWidth(exp);
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                // If the bar centre is less than half the text width from the left edge, both
                // lines are pinned to x = 0 so they stay on screen.
                if (rectFs[position].right - itemRealWidth / 2 < widthFirst / 2) {
                    canvas.drawText(string, widthFirst / 2, height * 0.08f, textPaint);
                    canvas.drawText(exp, widthFirstExp / 2, height * 0.15f, textPaint);
                } else if (width - (rectFs[position].right - itemRealWidth) < widthFirst / 2) {
                    canvas.drawText(string, width - widthFirst / 2, height * 0.08f, textPaint);
                    // The second line's centre is placed so its left edge matches the first line's
                    // left edge, at width - widthFirst.
                    canvas.drawText(exp, width - widthFirst + widthFirstExp / 2, height * 0.15f, textPaint);
                } else {
                    canvas.drawText(string, rectFs[position].left + itemRealWidth / 2, height * 0.08f, textPaint);
                    // Centring exp at centre - (widthFirst - widthFirstExp) / 2 puts its left edge
                    // level with the first line's left edge.
                    canvas.drawText(exp, rectFs[position].left + itemRealWidth / 2 - (widthFirst - widthFirstExp) / 2, height * 0.15f, textPaint);
                }
            } else if (bcvShowType == 5) {

                canvas.drawLine(rectFs[position].left + itemRealWidth / 2,
                        rectFs[position].top - 5,
                        rectFs[position].left + itemRealWidth / 2,
                        height * 0.15f + 5,
                        textPaint);
                // Type 5 puts the value range on the lower line (0.15 of height) and the HH:mm
                // time on the upper line (0.08).
                stringBuilder.append(min_value).append("-").append(max_value);
                String exp = "" + TimeUtils.getHHmm(timeInMills);
                final String string = stringBuilder.toString();
                final int widthFirst = getTextWidth(string);
                final int widthFirstExp = getTextWidth(exp);
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                if (rectFs[position].right - itemRealWidth / 2 < widthFirst / 2) {
                    canvas.drawText(string, widthFirst / 2, height * 0.15f, textPaint);
                    canvas.drawText(exp, widthFirstExp / 2, height * 0.08f, textPaint);
                } else if (width - (rectFs[position].right - itemRealWidth) < widthFirst / 2) {
                    canvas.drawText(string, width - widthFirst / 2, height * 0.15f, textPaint);
                    canvas.drawText(exp, width - widthFirst + widthFirstExp / 2, height * 0.08f, textPaint);
                } else {
                    canvas.drawText(string, rectFs[position].left + itemRealWidth / 2, height * 0.15f, textPaint);
                    canvas.drawText(exp, rectFs[position].left + itemRealWidth / 2 - (widthFirst - widthFirstExp) / 2, height * 0.08f, textPaint);
                }
            } else {
                canvas.drawLine(rectFs[position].left + itemRealWidth / 2,
                        rectFs[position].top - 5,
                        rectFs[position].left + itemRealWidth / 2,
                        height * 0.08f + 5,
                        textPaint);
                if (bcvShowType == 0) {
                    stringBuilder.append(max_value);
                } else if (bcvShowType == 1 || bcvShowType == 4) {
                    // Equal minimum and maximum show one number instead of a range like "60-60".
                    if (max_value == min_value) {
                        stringBuilder.append(max_value);
                    } else {
                        stringBuilder.append(min_value).append("-").append(max_value);
                    }
                }
                final String string = stringBuilder.toString();
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                if (rectFs[position].right - itemRealWidth / 2 < getTextWidth(string) / 2) {
                    canvas.drawText(string, getTextWidth(string) / 2, height * 0.08f, textPaint);
                } else if (width - (rectFs[position].right - itemRealWidth) < getTextWidth(string) / 2) {
                    canvas.drawText(string, width - getTextWidth(string) / 2, height * 0.08f, textPaint);
                } else {
                    canvas.drawText(string, rectFs[position].left + itemRealWidth / 2, height * 0.08f, textPaint);
                }
            }

        }
    }

    // 逐帧增加柱形的动画值，直到达到目标高度
    private void updateProgress(int i) {
        // The target height in value units is the bar's range.
        float y = max_value - min_value;
        if (y == 0) {
            // A zero range still grows to one bar width. Example: itemRealWidth 28, value range
            // 100 and itemMaxHeight 280 give y = 10, which is 28 px tall, a round cap.
            y = itemRealWidth * (itemMaxValue - itemMinValue) / itemMaxHeight;
        }
        if (temps[i] < y) {
            // At speed 0.02 a bar reaches its target in about 50 frames and may pass it by up to
            // one step.
            temps[i] += y * update_speed;
            if (isSecondProgress && temps2 != null) {
                float y2 = max_value2 - min_value2;
                if (y2 == 0) {
                    y2 = itemRealWidth * (itemMaxValue - itemMinValue) / itemMaxHeight;
                }
                // temps2 steps by the same fraction on the same frames as temps, so it ends near
                // y2 when temps reaches y.
                temps2[i] += y2 * update_speed;
            }
            isUpdate = true;
        } else {
            isUpdate = false;
        }
    }

    /**
     * Returns 0 when textPaint is null, because the bounds stay empty.
     */
    private int getTextWidth(String text) {
        Rect bounds = new Rect();
        if (textPaint != null) {
            textPaint.getTextBounds(text, 0, text.length(), bounds);
        }
        return bounds.width();
    }

    private int getTextHeight(String text) {
        Rect bounds = new Rect();
        if (textPaint != null) {
            textPaint.getTextBounds(text, 0, text.length(), bounds);
        }
        return bounds.height();
    }

    /**
     * 设置动画速度
     */
    public void setAnimateY(float update_speed) {
        this.update_speed = update_speed;
    }

    /**
     * 是否设置自动缩放最大值
     */
    public void setAutoScaleItemHeight(boolean autoScaleItemHeight) {
        this.autoScaleItemMaxValue = autoScaleItemHeight;
    }

    /**
     * 设置数据
     */
    public void setDatas(Map<Integer, BarChartModel> values) {
        this.values = values;
        // New arrays start every bar at zero, so each setDatas replays the growth; they are sized
        // from item_count, so setItemCount should come before setDatas.
        temps = new float[item_count];
        if (isSecondProgress) {
            temps2 = new float[item_count];
        }
        if (autoScaleItemMaxValue) {
            autoUpdateItemMaxValue();
        }
        invalidate();
    }

    /**
     * 自动修改最大值
     */
    private void autoUpdateItemMaxValue() {
        // The scale never falls below 100; it is raised to the largest max_value, so models with
        // 80 and 150 give 150.
        itemMaxValue = 100;
        if (values == null || values.size() == 0) {
            return;
        }
        for (BarChartModel model : values.values()) {
            if (model == null) {
                continue;
            }
            if (itemMaxValue < model.getMax_value()) {
                itemMaxValue = model.getMax_value();
            }
        }
    }

    /**
     * 设置每页item个数
     */
    public void setItemCount(int item_count) {
        this.item_count = item_count;
        // Uses the width from the last measure; before the first measure this is 0, and onMeasure
        // recomputes it with the new percentage.
        itemWidth = (width - paddingLeft * 2) / item_count;
        // Wider bars for more slots: 7 gives 0.2 and 24 gives 17 × 0.011 + 0.2 = 0.387.
        item_real_width_percent = (this.item_count - 7) * 0.011f + 0.2f;
        itemRealWidth = itemWidth * item_real_width_percent;
        if (isShowTimeShaft) {
            buildTimes();
        }

    }

    private void buildTimes() {
        Context context = getContext();
        if (item_count == 24) {
            times = new String[]{"00:00", "06:00", "12:00", "18:00", "24:00"};
        } else if (item_count == 7) {
            times = new String[]{
                    context.getString(R.string.Sunday),
                    context.getString(R.string.Monday),
                    context.getString(R.string.Tuesday),
                    context.getString(R.string.Wednesday),
                    context.getString(R.string.Thursday),
                    context.getString(R.string.Friday),
                    context.getString(R.string.Saturday)};
        } else {
            times = new String[]{"5", "10", "15", "20", "25"};
        }
    }

    /**
     * 设置最大值
     */
    public void setItemMaxValue(int itemMaxValue) {
        // Values of 100 or less are ignored, and with auto scale on, the next setDatas replaces
        // this value.
        if (itemMaxValue > 100) {
            this.itemMaxValue = itemMaxValue;
        }
    }

    /**
     * 设置是否可以拖动 true：拖动选择柱形 false：横向滑动时间轴
     */
    public void setDragEnabled(boolean dragEnabled) {
        isDragEnabled = dragEnabled;
    }

    private TimeClickView timeClickView;
    private TimeLineView timeLineView;

    /**
     * The last touch position; in swipe mode it is updated after each move so each move passes
     * only its change.
     */
    float downX = 0.0f;
    float downY = 0.0f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // There is no break, so a down event also runs the move handling; with drag off the
            // distance is zero and only the position is recorded.
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                getSelectedPosition(downX, downY);
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getX();
                float moveY = event.getY();
                if (isDragEnabled) {
                    getSelectedPosition(moveX, moveY);
                } else {
                    float distanceX = moveX - downX;
                    float distanceY = moveY - downY;
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        // A mostly horizontal swipe stops the parent from taking over the gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (timeLineView != null) {
                            // The negative sign scrolls opposite to the finger. downX is updated
                            // below, so each move passes only the change since the last event;
                            // fractions not yet scrolled are carried to the next move.
                            timeLineView.setScrollBy((int) -distanceX);
                            moveX = downX + (int) distanceX;
                        }
                    }
                    downX = moveX;
                    downY = moveY;
                }
            }
            break;
        }
        // Every event is consumed, so the gesture stays with this view.
        return true;
    }

    private void getSelectedPosition(float x, float y) {
        if (rectFs == null || rectFs.length == 0) return;
        for (int i = 0; i < rectFs.length; i++) {
            // The hit area is the whole slot including the gaps on both sides; an x exactly on a
            // slot border selects nothing new.
            if (x > rectFs[i].left - (itemWidth - itemRealWidth) / 2
                    && x < rectFs[i].right + (itemWidth - itemRealWidth) / 2) {
                selectedPosition = i;
                // Redraws so the selected colours and label appear.
                invalidate();
            }
        }
    }

    public void setupWithTimeClick(TimeClickView timeClickView) {
        this.timeClickView = timeClickView;
    }

    /**
     * Horizontal swipes are forwarded to this view as scroll when drag selection is off.
     */
    public void setupWithTimeLine(TimeLineView timeLineView) {
        this.timeLineView = timeLineView;
    }

}
