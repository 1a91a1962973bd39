/*
 * Draws a blood-pressure range chart with a draggable marker under it. Each slot is an hour,
 * weekday, day or month, depending on dateType, and holds two rounded bar segments in
 * barChartColor and barChartColor2, taken from a map keyed by slot index. onMeasure derives the
 * slot widths, the y labels and the scaled marker bitmap from the view size. onDraw rebuilds
 * rectFs on every frame from those values, and the touch handlers read rectFs to snap the marker
 * to a slot and report it to a listener. Horizontal swipes that do not start on the marker go to a
 * linked TimeClickView. Layout values are zero until the first measure, so drawing and touch
 * depend on onMeasure having run.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.BarChartEntry;
import com.belnono.util.BitmapUtils;
import com.belnono.util.ConvertUtils;

import java.util.Iterator;
import java.util.Map;

/**
 * 血压柱状图
 */
public class BpBarChartView extends View {

    /**
     * dateType picks the slot count and the x labels in the constructor; any other value keeps the
     * itemCount attribute and draws no x labels.
     */
    private static final int DAY_TYPE = 0;
    private static final int WEEK_TYPE = 1;
    private static final int MONTH_TYPE = 2;
    private static final int YEAR_TYPE = 3;
    private int dateType = DAY_TYPE;

    private Paint barPaint;
    private Paint linePaint;
    private Paint textPaint;
    private Paint circlePaint;
    private int width;
    private int height;
    private float paddingLeft;
    private float paddingRight;
    private float itemWidth;
    private float itemRealWidth;
    private float itemMaxHeight;
    private float ySpaceHeight;
    private String[] yLabels;
    private int yLabelCount = 4;
    private boolean isDrawYGridLines = true;//是否绘制Y轴刻度线
    private float itemRealWidthPercent = 0.36f;//真正柱子宽度的百分比
    private float itemRealHeightPercent = 0.6f;//真正柱子高度的百分比
    private float itemBottomPositionPercent = 0.78f;//柱子底部的位置百分比
    private float updateSpeed = 0.02f;//每次长或者高增长速度
    /**
     * Reallocated in each onDraw; drawBarChart then overwrites top and bottom, so only left and
     * right stay reliable for hit tests in modifyX and getSelectedPosition.
     */
    private RectF[] rectFs;
    private String[] xLabels;
    private float xLabelOffsetY;
    private int itemCount = 7;
    private int itemMaxValue = 100;
    private int itemMinValue = 0;
    private int yLabelWidth = 0;//刻度标签的宽度
    private boolean isUpdate = false;
    private float downX = 0.0f;
    private float downY = 0.0f;
    private boolean isDragCircle = false;//是否拖动浮标
    private int barChartColor;
    private int barChartColor2;
    private int themeType;
    /**
     * Keys are slot indexes into rectFs; values supply two segments (value1/value2 and
     * value3/value4) in chart units between itemMinValue and itemMaxValue.
     */
    private Map<Integer, BarChartEntry> datas;
    private OnChartValueSelectedListener onChartValueSelectedListener;

    private VelocityTracker velocityTracker;
    private Bitmap bitmapLine;
    private float mSlopX;//浮标距离源点的水平倾斜距离位置
    private float outerCircleRadius;//浮标的大圆半径
    private float innerCircleRadius;//浮标的小圆半径
    private float newBitmapLineWidth;
    private int selectedItemPosition;

    private int lineColor;
    /**
     * A swipe needs more than this many pixels of horizontal travel, or a horizontal speed above
     * SLIDING_XVELOCITY pixels per second, since the velocity is computed per 1000 ms.
     */
    private static final int SLIDING_DISTANCE_X = 200;
    private static final int SLIDING_XVELOCITY = 50;
    private TimeClickView timeClickView;
    private Bitmap newBitmapLine;

    public BpBarChartView(Context context) {
        this(context, null);
    }

    public BpBarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BpBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index within the BpBarChartView styleable array, and each falls
        // back to the field's initial value when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BpBarChartView);
        dateType = typedArray.getInt(2, dateType);
        isDrawYGridLines = typedArray.getBoolean(4, isDrawYGridLines);
        itemRealHeightPercent = typedArray.getFloat(9, itemRealHeightPercent);
        itemRealWidthPercent = typedArray.getFloat(10, itemRealWidthPercent);
        itemBottomPositionPercent = typedArray.getFloat(5, itemBottomPositionPercent);
        updateSpeed = typedArray.getFloat(11, updateSpeed);
        itemCount = typedArray.getInteger(6, itemCount);
        itemMaxValue = typedArray.getInteger(7, itemMaxValue);
        itemMinValue = typedArray.getInteger(8, itemMinValue);

        barChartColor = typedArray.getColor(0, context.getResources().getColor(R.color.bp_sys_color));
        barChartColor2 = typedArray.getColor(1, context.getResources().getColor(R.color.bp_dis_color));
        // Read before recycle() because the TypedArray is unusable afterwards.
        Drawable lineDrawable = typedArray.getDrawable(3);
        typedArray.recycle();

        //x轴
        if (dateType == DAY_TYPE) {
            // 25 hourly slots, 0 through 24; onDraw labels every sixth slot, so slot 24 maps to
            // label 24 / 6 = 4, "24:00".
            itemCount = 25;
            xLabels = new String[]{"00:00", "06:00", "12:00", "18:00", "24:00"};
        } else if (dateType == WEEK_TYPE) {
            itemCount = 7;
            xLabels = new String[]{
                    context.getString(R.string.Sunday),
                    context.getString(R.string.Monday),
                    context.getString(R.string.Tuesday),
                    context.getString(R.string.Wednesday),
                    context.getString(R.string.Thursday),
                    context.getString(R.string.Friday),
                    context.getString(R.string.Saturday)
            };
        } else if (dateType == MONTH_TYPE) {
            // 30 slots with a label on every fifth day: slot 4 gets label 0, and slot 29 maps to
            // index 5, which the bounds check in onDraw skips.
            itemCount = 30;
            xLabels = new String[]{
                    context.getString(R.string.day_5),
                    context.getString(R.string.day_10),
                    context.getString(R.string.day_15),
                    context.getString(R.string.day_20),
                    context.getString(R.string.day_25),
            };
        } else if (dateType == YEAR_TYPE) {
            // Twelve slots with one label each, indexed directly by slot.
            itemCount = 12;
            xLabels = new String[]{
                    "1", "2", "3", "4",
                    "5", "6", "7", "8",
                    "9", "10", "11", "12",
            };
        }
        //其他一些属性
        xLabelOffsetY = ConvertUtils.dp2px(context, 9);
        innerCircleRadius = ConvertUtils.dp2px(context, 10);
        outerCircleRadius = ConvertUtils.dp2px(context, 15);
        if (lineDrawable != null) {
            // A drawable given in the attribute must be a BitmapDrawable, otherwise this cast
            // throws ClassCastException.
            bitmapLine = ((BitmapDrawable) lineDrawable).getBitmap();
        } else {
            bitmapLine = BitmapFactory.decodeResource(getResources(), R.drawable.icon_hr_line);
        }
        //根据主题设置坐标系分割线颜色
        themeType = AppApplication.getInstance().themeType;
        // Theme types 0, 1 and 2 each pick a divider color; any other value leaves lineColor at 0,
        // which is fully transparent.
        if (themeType == 0) {
            lineColor = context.getResources().getColor(R.color.dividerColor);
        } else if (themeType == 1) {
            lineColor = context.getResources().getColor(R.color.dividerColor_night);
        } else if (themeType == 2) {
            lineColor = context.getResources().getColor(R.color.dividerColor_red);
        }

        //初始化画笔
        initPaint();
    }


    //初始化画笔
    private void initPaint() {
        //柱状图画笔
        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        //线条画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);

        //文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ConvertUtils.sp2px(getContext(), 12));

        //浮标画笔
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        // Full bar height in pixels, e.g. height 500 at 0.6 gives 300.
        itemMaxHeight = height * itemRealHeightPercent;
        //按比例拉伸
        if (itemMaxHeight > 0) {
            // Scales the marker bitmap to the full bar height and keeps its aspect ratio: a 20x100
            // bitmap with itemMaxHeight 300 becomes 60 wide. At zero height nothing is scaled and
            // newBitmapLine keeps its previous value.
            newBitmapLineWidth = bitmapLine.getWidth() * (itemMaxHeight / bitmapLine.getHeight());
            newBitmapLine = BitmapUtils.scaleImage(bitmapLine, (int) newBitmapLineWidth, (int) itemMaxHeight);
        }

        // Must run before itemWidth is computed, because it sets yLabelWidth, which is subtracted
        // from the drawable width.
        setYLables();
        // Example: width 1080, no padding, yLabelWidth 60 and 7 slots give 1020 / 7 ≈ 145.7 px per
        // slot, and a 0.36 share makes bars about 52.5 px wide.
        itemWidth = (width - paddingLeft - paddingRight - yLabelWidth) * 1.0f / itemCount;
        itemRealWidth = itemWidth * itemRealWidthPercent;
        // mSlopX is the marker bitmap's left edge, so subtracting half its width centres it on the
        // selected slot's midpoint; it is recomputed here because setSelectedItemPosition may have
        // run before any width was known.
        mSlopX = paddingLeft + itemWidth / 2 + selectedItemPosition * itemWidth - newBitmapLineWidth / 2;
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制坐标系分割线
        linePaint.setColor(lineColor);
        if (yLabels != null && yLabels.length != 0) {
            //分割线和刻度
            textPaint.setColor(Color.parseColor("#B8B8B8"));
            for (int i = 0; i < yLabels.length; i++) {
                // Grid lines rise from the baseline at height × itemBottomPositionPercent in
                // ySpaceHeight steps, with label 0 on the baseline. With centred text, an x of the
                // right edge minus half the text width right-aligns each label.
                canvas.drawLine(paddingLeft, height * itemBottomPositionPercent - ySpaceHeight * i, width - paddingRight, height * itemBottomPositionPercent - ySpaceHeight * i, linePaint);
                canvas.drawText(yLabels[i], width - paddingRight - getTextWidth(yLabels[i]) / 2, height * itemBottomPositionPercent - ySpaceHeight * i - xLabelOffsetY / 2, textPaint);
            }
        } else {
            // Without y labels only the baseline is drawn.
            canvas.drawLine(paddingLeft, height * itemBottomPositionPercent, width - paddingRight, height * itemBottomPositionPercent, linePaint);
        }


        //绘制X轴的item和柱子
        rectFs = new RectF[itemCount];
        for (int i = 0; i < itemCount; i++) {
            rectFs[i] = new RectF();
            // Centres the bar in its slot by splitting the unused slot width equally on both
            // sides.
            rectFs[i].left = paddingLeft + (itemWidth - itemRealWidth) / 2 + itemWidth * i;
            rectFs[i].right = rectFs[i].left + itemRealWidth;
            rectFs[i].bottom = height * itemBottomPositionPercent;
            // Full-height placeholder that drawBarChart replaces for slots that have data.
            rectFs[i].top = rectFs[i].bottom - itemMaxHeight;

            textPaint.setColor(Color.parseColor("#B8B8B8"));
            if (dateType == DAY_TYPE) {
                if (i % 6 == 0) {
                    // Labels are centred under the bar and placed one text height plus
                    // xLabelOffsetY below the baseline.
                    canvas.drawText(xLabels[i / 6], rectFs[i].left + itemRealWidth / 2, rectFs[i].bottom + getTextHeight(xLabels[i / 6]) + xLabelOffsetY, textPaint);
                }
            } else if (dateType == WEEK_TYPE) {
                canvas.drawText(xLabels[i], rectFs[i].left + itemRealWidth / 2, rectFs[i].bottom + getTextHeight(xLabels[i]) + xLabelOffsetY, textPaint);
            } else if (dateType == MONTH_TYPE) {
                if ((i + 1) % 5 == 0) {//上面刻度要加多一刻
                    if ((i + 1) / 5 - 1 >= 0 && (i + 1) / 5 - 1 < xLabels.length) {
                        canvas.drawText(xLabels[(i + 1) / 5 - 1], rectFs[i].left + itemRealWidth / 2, rectFs[i].bottom + getTextHeight(xLabels[(i + 1) / 5 - 1]) + xLabelOffsetY, textPaint);
                    }
                }
            } else if (dateType == YEAR_TYPE) {
                canvas.drawText(xLabels[i], rectFs[i].left + itemRealWidth / 2, rectFs[i].bottom + getTextHeight(xLabels[i]) + xLabelOffsetY, textPaint);
            }
        }

        //绘制可拖动浮标:图标 + 两个圆（一大一小）
        //1.绘制外层大圆
        circlePaint.setColor(Color.parseColor(themeType == 0 ? "#F8F8F8" : themeType == 1 ? "#292B37" : "#F8F8F8"));
        // The outer circle's centre sits innerCircleRadius above the bottom edge, the same centre
        // the inner circle uses.
        canvas.drawCircle(mSlopX, height - innerCircleRadius, outerCircleRadius, circlePaint);


        //2. 绘制内层小圆
        //(1) 先在大圆上扣掉大圆下面的四分之一圆
        canvas.save();
        // Clips to a strip of height 2 × innerCircleRadius along the bottom and fills it with the
        // background colour. That erases the lower part of the outer circle, so only its upper rim
        // shows around the inner circle, which exactly fills the strip. save/restore drops the
        // clip before the bitmap and bars are drawn.
        canvas.clipRect(0, height - innerCircleRadius * 2, width, height);
        canvas.drawColor(Color.parseColor(themeType == 0 ? "#F8F8F8" : themeType == 1 ? "#292B37" : "#F8F8F8"));
        //(2)小圆绘制并偏移原来y刻度的距离，达到类似上下1/4的视觉分界（估计内层大圆的四分之一）
        circlePaint.setColor(Color.parseColor(themeType == 0 ? "#FFFFFF" : themeType == 1 ? "#B8B8B8" : "#FFFFFF"));
        canvas.drawCircle(mSlopX, height - innerCircleRadius, innerCircleRadius, circlePaint);
        canvas.restore();

        //3. 绘制icon
        if (newBitmapLine != null) {
            // The bitmap's top lines up with the top of the full bar area, and its left edge is
            // mSlopX.
            canvas.drawBitmap(newBitmapLine, mSlopX, height * itemBottomPositionPercent - itemMaxHeight, linePaint);
        }

        //绘制柱状图
        drawBarChart(canvas);

        //开启绘制：刷新
        if (isUpdate) {
            invalidate();
        }
    }

    private void drawBarChart(Canvas canvas) {
        if (datas != null && !datas.isEmpty()) {
            Iterator<Map.Entry<Integer, BarChartEntry>> iterator = datas.entrySet().iterator();
            Map.Entry<Integer, BarChartEntry> entry;
            int position;//位置
            BarChartEntry value;
            float sysTemp1;//收缩压
            float sysTemp2;//收缩压动画时所用
            float disTemp1;//舒张压
            float disTemp2;//舒张压动画时所用
            float sysMaxY;//收缩压最大距离Y顶点
            float disMaxY;//舒张压最大距离Y顶点
            float recPer;//每mmHg对应的高度：plh/最大刻度值
            while (iterator.hasNext()) {
                entry = iterator.next();
                if (entry == null) continue;
                position = entry.getKey();
                // break rather than continue: the first key past the last slot ends processing, so
                // keys after it in the map's iteration order are not drawn.
                if (position > rectFs.length - 1) break;
                value = entry.getValue();
                if (value == null) continue;
                sysTemp1 = value.getValue1();
                sysTemp2 = value.getValue2();
                disTemp1 = value.getValue3();
                disTemp2 = value.getValue4();
                // Pixels per chart unit. Example: itemMaxHeight 300 and a range of 0–200 give 1.5;
                // with height 500 the baseline is at 390, so value1 140 and value2 120 put the
                // first segment at top 180 and bottom 210.
                recPer = itemMaxHeight / (itemMaxValue - itemMinValue);
                barPaint.setColor(barChartColor);
                // When value1 exceeds value2 the segment spans value2 up to value1; otherwise its
                // top is raised 2 px further, so equal values still leave a 2 px bar for the
                // rounded corners.
                if (sysTemp1 > sysTemp2) {//非动画（动画：sys1 < sys2; sys1、sy2 ∈ [min, max])
                    rectFs[position].top = height * itemBottomPositionPercent - (sysTemp1 - itemMinValue) * recPer;
                    rectFs[position].bottom = height * itemBottomPositionPercent - (sysTemp2 - itemMinValue) * recPer;
                    canvas.drawRoundRect(rectFs[position], itemRealWidth / 2, itemRealWidth / 2, barPaint);
                } else {//动画状态(圆角显示问题)
                    rectFs[position].top = height * itemBottomPositionPercent - (sysTemp1 - itemMinValue) * recPer - 2;
                    rectFs[position].bottom = height * itemBottomPositionPercent - (sysTemp2 - itemMinValue) * recPer;
                    canvas.drawRoundRect(rectFs[position], itemRealWidth / 2, itemRealWidth / 2, barPaint);
                }
                // Lower end of the first segment, later used as one end of the selection
                // connector.
                sysMaxY = rectFs[position].bottom;

                barPaint.setColor(barChartColor2);
                if (disTemp1 > disTemp2) {//动画：sys1 < sys2; sys1、sy2 ∈ [min, max]
                    rectFs[position].top = height * itemBottomPositionPercent - (disTemp1 - itemMinValue) * recPer;
                    rectFs[position].bottom = height * itemBottomPositionPercent - (disTemp2 - itemMinValue) * recPer;
                    canvas.drawRoundRect(rectFs[position], itemRealWidth / 2, itemRealWidth / 2, barPaint);
                } else {//动画状态(圆角显示问题)
                    rectFs[position].top = height * itemBottomPositionPercent - (disTemp1 - itemMinValue) * recPer - 2;
                    rectFs[position].bottom = height * itemBottomPositionPercent - (disTemp2 - itemMinValue) * recPer;
                    canvas.drawRoundRect(rectFs[position], itemRealWidth / 2, itemRealWidth / 2, barPaint);
                }
                // Upper end of the second segment; the connector drawn below runs between this and
                // sysMaxY at the bar's centre line.
                disMaxY = rectFs[position].top;

                // Only the selected slot gets the connector, drawn in the second segment's colour.
                if (selectedItemPosition == position) {
                    linePaint.setColor(barChartColor2);
                    canvas.drawLine((rectFs[position].left + rectFs[position].right) / 2, disMaxY, (rectFs[position].left + rectFs[position].right) / 2, sysMaxY, linePaint);
                }
            }
        }
    }

    private void setYLables() {
        if (isDrawYGridLines && yLabelCount > 1) {
            // Example: itemMaxHeight 300 and 4 labels give 100 px spacing; integer division makes
            // the step (100 − 0) / 3 = 33, so the labels read 0, 33, 66, 99.
            ySpaceHeight = itemMaxHeight / (yLabelCount - 1);//刻度距离间距
            int interval = (itemMaxValue - itemMinValue) / (yLabelCount - 1);//刻度数值间的差值
            yLabels = new String[yLabelCount];
            for (int i = 0; i < yLabelCount; i++) {
                yLabels[i] = String.valueOf(itemMinValue + i * interval);
                // yLabelWidth grows to a label's width plus 15 px only when that label is wider
                // than the current value: widths 30 then 40 end at 45.
                if (getTextWidth(yLabels[i]) > yLabelWidth) {
                    yLabelWidth = getTextWidth(yLabels[i]) + 15;
                }
            }
        }
    }

    //获取文字宽度
    private int getTextWidth(String str) {
        // Returns 0 while textPaint is null, since the bounds stay empty.
        Rect bounds = new Rect();
        if (textPaint != null) {
            textPaint.getTextBounds(str, 0, str.length(), bounds);
        }
        return bounds.width();
    }

    //获取文字高度
    private int getTextHeight(String str) {
        Rect bounds = new Rect();
        if (textPaint != null) {
            textPaint.getTextBounds(str, 0, str.length(), bounds);
        }
        return bounds.height();
    }


    //A1: 基本属性设置（外部大多属性可通过attr设置）
    public void setAnimateY(float updataSpeed) {
        this.updateSpeed = updataSpeed;
    }

    //B1: 数据设置
    public void setDatas(Map<Integer, BarChartEntry> datas) {
        // The map is kept by reference, and invalidate redraws the bars from it.
        this.datas = datas;
        //开始绘制
        invalidate();
    }

    /**
     * C1: 滑动监听
     */
    //设置选中项的浮标位置
    public void setSelectedItemPosition(int pos) {
        // Does not redraw or notify the listener. Before the first measure itemWidth is 0, but
        // onMeasure recomputes mSlopX from selectedItemPosition.
        this.selectedItemPosition = pos;
        mSlopX = paddingLeft + itemWidth / 2 + selectedItemPosition * itemWidth - newBitmapLineWidth / 2;
    }

    public void setItemCount(int count){
        // Recomputes slot widths from the last measured size, without invalidating or moving
        // mSlopX; rectFs is resized on the next onDraw.
        this.itemCount = count;
        itemWidth = (width - paddingLeft - paddingRight - yLabelWidth) * 1.0f / itemCount;
        itemRealWidth = itemWidth * itemRealWidthPercent;
    }

    /**
     * D: 触摸事件监听处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Obtained lazily and recycled in onDetachedFromWindow, so a touch after reattaching
        // obtains a new one.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        //触摸有效区域控制：初始的选中值的浮标为大圆的圆心
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Drag starts only when the press lands within 2 × outerCircleRadius of mSlopX,
                // the bitmap's left edge, and within 4 × outerCircleRadius of the bottom.
                if (downX >= mSlopX - outerCircleRadius * 2 && downX <= mSlopX + outerCircleRadius * 2
                        && downY >= height - outerCircleRadius * 2) {
                    isDragCircle = true;
                }
                // Stops parent containers from intercepting the rest of the gesture, so moves and
                // the up reach this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Falls through to the shared drag block below, so the marker follows the finger.
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float xVoelocity = velocityTracker.getXVelocity();
                float upX = event.getX();
                float dis = upX - downX;
                if (isDragCircle) {
                    isDragCircle = false;//拖动状态结束，重新赋值默认false
                    // Snaps the marker to the slot under the release point. After break, the drag
                    // block is skipped because isDragCircle is now false.
                    modifyX(upX);
                    break;
                }

                // Counts as a swipe only when horizontal travel exceeds vertical travel and the
                // distance or speed threshold is passed; a positive dis means a rightward swipe.
                if (Math.abs(dis) > Math.abs(event.getY() - downY) && (Math.abs(dis) > SLIDING_DISTANCE_X || Math.abs(xVoelocity) > SLIDING_XVELOCITY)) {
                    if (timeClickView != null) {
                        timeClickView.setSelectedPositionChange(dis > 0);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Ends a drag without snapping or notifying.
                isDragCircle = false;
                return true;
            default:
                return true;
        }

        // Follows the raw finger x and clamps it between the first slot and the last selectable
        // one. That is slot itemCount − 1, or itemCount − 2 for daily charts, so with 25 hourly
        // slots the marker stops at slot 23.
        if (isDragCircle) {//控制可拖动的浮标位置至坐标系范围内
            mSlopX = event.getX();
            if (mSlopX < paddingLeft + itemWidth / 2) {//越左边界的当前日期
                mSlopX = paddingLeft + itemWidth / 2 - newBitmapLineWidth / 2;
            } else if (mSlopX > paddingLeft + itemWidth / 2 + (itemCount - (dateType == 0 ? 2 : 1)) * itemWidth) {//越右边界至最后一天
                mSlopX = paddingLeft + itemWidth / 2 + (itemCount - (dateType == 0 ? 2 : 1)) * itemWidth - newBitmapLineWidth / 2;
            }
            // Selection changes only while x lies inside a bar's drawn width, not in the gaps
            // between bars.
            getSelectedPosition(mSlopX);
        }

        return true;
    }

    private void modifyX(float x) {
        if (rectFs == null || rectFs.length == 0) return;

        for (int i = 0; i < rectFs.length; i++) {
            // The widened range covers the whole slot, from paddingLeft + i × itemWidth to the
            // next slot's start. On a shared boundary both slots match and the later one wins.
            if (x >= rectFs[i].left - (itemWidth - itemRealWidth) / 2 && x <= rectFs[i].right + (itemWidth - itemRealWidth) / 2) {
                // Centres the marker bitmap on the matched bar.
                mSlopX = rectFs[i].left + itemRealWidth / 2 - newBitmapLineWidth / 2;
                if (selectedItemPosition != i) {//选中项位置发生变化时才重新获取
                    selectedItemPosition = i;
                    if (onChartValueSelectedListener != null) {
                        if (datas != null) {
                            // The entry passed on is null when the slot has no data.
                            onChartValueSelectedListener.onValueSelected(i, datas.get(i));
                        } else {
                            onChartValueSelectedListener.onValueSelected(i, null);
                        }

                    }
                }
            }
        }
        invalidate();
    }

    private void getSelectedPosition(float mSlopX) {
        if (rectFs == null || rectFs.length == 0) return;

        for (int i = 0; i < rectFs.length; i++) {
            // The parameter carries the same value as the field it shadows.
            if (mSlopX >= rectFs[i].left && mSlopX <= rectFs[i].right) {
                if (selectedItemPosition != i) {//选中项位置发生变化时才重新获取
                    selectedItemPosition = i;
                    if (onChartValueSelectedListener != null) {
                        if (datas != null) {
                            onChartValueSelectedListener.onValueSelected(i, datas.get(i));
                        } else {
                            onChartValueSelectedListener.onValueSelected(i, null);
                        }
                    }
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            // Released on detach; set to null so the next touch obtains a fresh tracker.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * E: 监听器设置
     */
    public void setupWithTimeClick(TimeClickView timeClickView) {
        // Target for horizontal swipes detected in onTouchEvent.
        this.timeClickView = timeClickView;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        onChartValueSelectedListener = listener;
    }

    public interface OnChartValueSelectedListener {
        /**
         * Called only when the selected slot changes, with that slot's entry or null.
         */
        void onValueSelected(int position,BarChartEntry entry);//当前的position
    }
}
