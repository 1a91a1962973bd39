/*
 * Draws a bar chart of BarChartEntry values in a fixed number of slots, with optional horizontal y
 * grid lines and labels, x labels chosen by date type, and a draggable marker that picks one slot.
 * The constructor reads XML attributes that fix the slot count and x labels, and onMeasure derives
 * slot width, bar height and y labels from the measured size. onDraw rebuilds the slot rectangles
 * that drawBarChart and the touch handlers then read, and setDatas can raise the y maximum to fit
 * the data before redrawing. Touches either drag the marker and snap it to a slot, reporting the
 * choice to the listener, or turn a horizontal swipe into a call on the linked TimeClickView.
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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.BarChartEntry;
import com.belnono.util.BitmapUtils;
import com.belnono.util.ConvertUtils;

import java.util.Collection;
import java.util.Map;

public class HrBarChartView extends View {

    /**
     * Date types select the slot count and x labels in the constructor and the x label spacing in
     * onDraw.
     */
    private static final int DAY_TYPE = 0;
    private static final int WEEK_TYPE = 1;
    private static final int MONTH_TYPE = 2;
    private static final int YEAR_TYPE = 3;

    /**
     * Show types select how drawBarChart turns an entry's values into a bar.
     */
    private static final int HR_TYPE = 0;
    private static final int BO_TYPE = 1;

    private int dateType = DAY_TYPE;
    private int showType = HR_TYPE;

    private Paint textPaint;
    private Paint linePaint;
    private Paint barPaint;
    private Paint circlePaint;

    private int width;
    private int height;
    private float paddingLeft;
    private int paddingRight;

    /**
     * y轴间距
     */
    private float ySpaceHeight;
    /**
     * y轴 坐标显示个数
     */
    private int yLabelCount = 5;
    private String[] yLabels;
    /**
     * y轴 刻度字符串最大长度
     */
    private int yLabelWidth = 0;
    /**
     * 每个item实际宽度占item间距宽度百分比
     */
    private float itemRealWidthPercent = 0.45f;
    /**
     * 每个item实际宽度
     */
    private float itemRealWidth;
    /**
     * item的最大高度
     */
    private float itemMaxHeight;
    /**
     * item的最大高度占控件高度百分比
     */
    private float itemRealHeightPercent = 0.6f;
    /**
     * item底部位置占控件高度百分比
     */
    private float itemBottomPositionPercent = 0.78f;

    private float updateSpeed = 0.02f;

    /**
     * While true, onDraw schedules another frame right after each draw.
     */
    private boolean isUpdate;
    private boolean passTouchesToParent;
    /**
     * When true, setDatas leaves itemMaxValue as it is and only rebuilds the y labels.
     */
    private boolean isBT;
    //最大 最小值
    private int itemCount = 7;
    /**
     * itemMinValue sits on the baseline and itemMaxValue sits itemMaxHeight above it, for both
     * bars and y labels.
     */
    private int itemMaxValue = 220;
    private int itemMinValue = 40;

    private String yLabel = "";

    /**
     * item之间的间距 包括item的宽度
     */
    private float itemWidth;
    /**
     * item底部字显示区域 高度
     */
    private float xLabelOffsetY;

    /**
     * Slot rectangles are rebuilt on each onDraw, and the bar drawing and touch snapping read
     * them, so both do nothing before a first draw.
     */
    private RectF[] rectFs;
    /**
     * Entries are keyed by slot index, and only keys from 0 to itemCount - 1 fall inside the
     * slots.
     */
    private Map<Integer, BarChartEntry> datas;
    /**
     * Index of the slot drawn in the selected color and reported to the listener.
     */
    private int selectedItemPosition;

    private String[] xLabels;

    private int lineColor;

    /**
     * When true, the marker bitmap and its circular handle are drawn.
     */
    private boolean xiabiao = true;
    private Bitmap bitmapLine;
    /**
     * Marker bitmap scaled in onMeasure to itemMaxHeight tall, keeping its aspect ratio;
     * newBitmapLineWidth holds its width.
     */
    private Bitmap newBitmapLine;
    private float newBitmapLineWidth;
    /**
     * Left edge of the marker bitmap and x center of the handle circles, in view pixels.
     */
    private float mSlopX;
    private float downX = 0, downY = 0;
    /**
     * 拖动圆的外环半径
     */
    private float outerCircleRadius;
    /**
     * 拖动圆的内环半径
     */
    private float innerCircleRadius;
    private boolean isDragCircle = false;
    private boolean isDrawYGridLines;
    private boolean isAutoChangeMaxValue;

    /**
     * Swipe thresholds checked on ACTION_UP: pixels of travel and pixels per second.
     */
    private static final int SLIDING_DISTANCE_X = 200;
    private static final int SLIDING_XVELOCITY = 50;  //往左右移动是的水平速度

    private int itemColor;
    private int itemColor2;
    private int itemSelectedColor;
    private int itemSelectedColor2;

    private int themeType;

    private VelocityTracker velocityTracker;

    private TimeClickView timeClickView;

    private OnChartValueSelectedListener onChartValueSelectedListener;

    public HrBarChartView(Context context) {
        this(context, null);
    }

    public HrBarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the XML attributes, then fixes the slot count and x labels from dateType: DAY_TYPE
     * uses 25 slots for hours 0 to 24 with a label every 6 slots, WEEK_TYPE 7, MONTH_TYPE 30 with
     * a label every 5, and YEAR_TYPE 12.
     */
    public HrBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HrBarChartView);
        showType = typedArray.getInteger(R.styleable.HrBarChartView_showType, showType);
        dateType = typedArray.getInteger(R.styleable.HrBarChartView_dateType, dateType);
        isDrawYGridLines = typedArray.getBoolean(R.styleable.HrBarChartView_isDrawYGridLines, isDrawYGridLines);
        isAutoChangeMaxValue = typedArray.getBoolean(R.styleable.HrBarChartView_isAutoChangeMaxValue, isAutoChangeMaxValue);

        itemColor = typedArray.getInteger(R.styleable.HrBarChartView_itemColor, context.getResources().getColor(R.color.hr_color));
        itemColor2 = typedArray.getInteger(R.styleable.HrBarChartView_itemColor2, context.getResources().getColor(R.color.hr_light_color));
        itemSelectedColor = typedArray.getInteger(R.styleable.HrBarChartView_itemSelectedColor, context.getResources().getColor(R.color.bp_dis_color));
        itemSelectedColor2 = typedArray.getInteger(R.styleable.HrBarChartView_itemSelectedColor2, context.getResources().getColor(R.color.bp_dis_color));

        itemMaxValue = typedArray.getInteger(R.styleable.HrBarChartView_itemMaxValue, itemMaxValue);
        itemMinValue = typedArray.getInteger(R.styleable.HrBarChartView_itemMinValue, itemMinValue);
        // getString returns null when the attribute is unset; setYLables checks it with
        // TextUtils.isEmpty, which covers null.
        yLabel = typedArray.getString(R.styleable.HrBarChartView_yLabel);
        xiabiao = typedArray.getBoolean(R.styleable.HrBarChartView_xiabiao, xiabiao);
        int anInt = dateType;
        // Read before recycle, since the TypedArray can't be used afterwards.
        Drawable bitmapLine1 = typedArray.getDrawable(R.styleable.HrBarChartView_bitmapLine);

        typedArray.recycle();
        // Any other dateType value keeps the default of 7 slots and leaves xLabels null.
        if (anInt == DAY_TYPE) {
            itemCount = 25;
            xLabels = new String[]{"00:00", "06:00", "12:00", "18:00", "24:00"};
        } else if (anInt == WEEK_TYPE) {
            itemCount = 7;
            xLabels = new String[]{context.getString(R.string.Sunday), context.getString(R.string.Monday), context.getString(R.string.Tuesday), context.getString(R.string.Wednesday), context.getString(R.string.Thursday), context.getString(R.string.Friday), context.getString(R.string.Saturday)};
        } else if (anInt == MONTH_TYPE) {
            itemCount = 30;
            xLabels = new String[]{context.getString(R.string.day_5), context.getString(R.string.day_10), context.getString(R.string.day_15), context.getString(R.string.day_20), context.getString(R.string.day_25)};
        } else if (anInt == YEAR_TYPE) {
            itemCount = 12;
            xLabels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
        }

        xLabelOffsetY = ConvertUtils.dp2px(context, 9);
        innerCircleRadius = ConvertUtils.dp2px(context, 10);
        outerCircleRadius = ConvertUtils.dp2px(context, 15);

        if (xiabiao) {
            if (bitmapLine1 != null) {
                // The cast requires the bitmapLine attribute to resolve to a BitmapDrawable; any
                // other drawable type throws ClassCastException here.
                BitmapDrawable bd = (BitmapDrawable) bitmapLine1;
                bitmapLine = bd.getBitmap();

            } else {
                bitmapLine = BitmapFactory.decodeResource(getResources(), R.drawable.icon_hr_line);
            }
        }

        // Themes 0, 1 and 2 pick the divider color; any other value leaves lineColor at 0.
        themeType = AppApplication.getInstance().themeType;
        if (themeType == 0) {
            lineColor = context.getResources().getColor(R.color.dividerColor);
        } else if (themeType == 1) {
            lineColor = context.getResources().getColor(R.color.dividerColor_night);
        } else if (themeType == 2) {
            lineColor = context.getResources().getColor(R.color.dividerColor_red);

        }

        // Runs after lineColor is set because linePaint takes its color here.
        initPaint();

    }

    public void setBT(boolean BT) {
        isBT = BT;
    }

    public int getItemMaxValue() {
        return itemMaxValue;
    }

    /**
     * The y labels only reflect this after the next onMeasure or an auto-scaling setDatas, since
     * only those call setYLables.
     */
    public void setItemMaxValue(int itemMaxValue) {
        this.itemMaxValue = itemMaxValue;
    }

    private void initPaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ConvertUtils.sp2px(getContext(), 12));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(lineColor);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Spec sizes are used as they are, whatever the mode; bars reach 60% of the height, with
        // their baseline at 78%.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();


        itemMaxHeight = height * itemRealHeightPercent;

        // Example: a 20x400 bitmap with itemMaxHeight 300 scales to 15x300.
        if (bitmapLine != null && itemMaxHeight > 0) {
            float bWidth = bitmapLine.getWidth();
            float bHeight = bitmapLine.getHeight();
            newBitmapLineWidth = bWidth * (itemMaxHeight / bHeight);
            newBitmapLine = BitmapUtils.scaleImage(bitmapLine, (int) newBitmapLineWidth, (int) itemMaxHeight);
        }

        // Labels come first because yLabelWidth, which they may widen, is subtracted from the slot
        // area below.
        setYLables();

        // Example: width 1080, no padding, yLabelWidth 0 and itemCount 7 give itemWidth about
        // 154.3 and itemRealWidth about 69.4.
        itemWidth = (width - paddingLeft - paddingRight - yLabelWidth) * 1.0f / itemCount;
        itemRealWidth = itemWidth * itemRealWidthPercent;
        // Centers the marker bitmap on the selected slot's center.
        mSlopX = paddingLeft + itemWidth / 2 + selectedItemPosition * itemWidth - (newBitmapLineWidth / 2);

        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Grid line i sits ySpaceHeight * i above the baseline, and its center-aligned label ends
        // at the right padding edge, raised by half of xLabelOffsetY.
        if (yLabels != null && yLabels.length != 0) {
            textPaint.setColor(Color.parseColor("#B8B8B8"));
            for (int i = 0; i < yLabels.length; i++) {
                // 画y轴坐标线
                canvas.drawLine(paddingLeft, height * itemBottomPositionPercent - ySpaceHeight * i, width - paddingRight, height * itemBottomPositionPercent - ySpaceHeight * i, linePaint);
                // 画y轴坐标线文字
                canvas.drawText(yLabels[i], width - paddingRight - getTextWidth(yLabels[i]) / 2, height * itemBottomPositionPercent - ySpaceHeight * i - xLabelOffsetY / 2, textPaint);
            }
        } else {
            // 画线
            canvas.drawLine(paddingLeft, height * itemBottomPositionPercent, width - paddingRight, height * itemBottomPositionPercent, linePaint);
        }

        // Each bar is centered in its slot and spans the full itemMaxHeight here; drawBarChart
        // trims the visible part to each value.
        rectFs = new RectF[itemCount];
        for (int i = 0; i < itemCount; i++) {

            rectFs[i] = new RectF();
            rectFs[i].left = paddingLeft + (itemWidth - itemRealWidth) / 2 + itemWidth * i;
            rectFs[i].right = rectFs[i].left + itemRealWidth;

            rectFs[i].bottom = height * itemBottomPositionPercent;
            rectFs[i].top = rectFs[i].bottom - itemMaxHeight;

            textPaint.setColor(Color.parseColor("#B8B8B8"));
            if (dateType == DAY_TYPE) {
                // With 25 slots this labels slots 0, 6, 12, 18 and 24 with xLabels[0] to
                // xLabels[4].
                if (i % (6) == 0) {
                    canvas.drawText(xLabels[i / 6], rectFs[i].left + itemRealWidth / 2, rectFs[i].bottom + getTextHeight(xLabels[i / 6]) + xLabelOffsetY, textPaint);
                }
            } else if (dateType == WEEK_TYPE) {
                canvas.drawText(xLabels[i], rectFs[i].left + itemRealWidth / 2, rectFs[i].bottom + getTextHeight(xLabels[i]) + xLabelOffsetY, textPaint);

            } else if (dateType == MONTH_TYPE) {
                // Slot i stands for day i + 1, so slot 4 gets xLabels[0] and slot 24 gets
                // xLabels[4]; slot 29 gives j = 5 and the bounds check skips it.
                int j = (i + 1) / 5 - 1;
                if (((i + 1) % (5) == 0) && j >= 0 && j < xLabels.length) {
                    canvas.drawText(xLabels[j], rectFs[i].left + itemRealWidth / 2, rectFs[i].bottom + getTextHeight(xLabels[j]) + xLabelOffsetY, textPaint);
                }
            } else if (dateType == YEAR_TYPE) {
                canvas.drawText(xLabels[i], rectFs[i].left + itemRealWidth / 2, rectFs[i].bottom + getTextHeight(xLabels[i]) + xLabelOffsetY, textPaint);

            }

        }


        if (xiabiao) {

            // The outer circle is drawn first; the clipped fill below then covers its lower part
            // inside the bottom strip, leaving only its cap above the strip, and the inner circle
            // is drawn on top.
            circlePaint.setColor(Color.parseColor(themeType == 0 ? "#F8F8F8" : themeType == 1 ? "#292B37" : "#F8F8F8"));
            canvas.drawCircle(mSlopX, (height - innerCircleRadius), outerCircleRadius, circlePaint);


            // save and restore confine the clip to this fill and the inner circle, so the bitmap
            // and the bars drawn after it are not clipped.
            canvas.save();
            canvas.clipRect(0, height - innerCircleRadius * 2, width, height);
            canvas.drawColor(Color.parseColor(themeType == 0 ? "#F8F8F8" : themeType == 1 ? "#292B37" : "#F8F8F8"));
            circlePaint.setColor(Color.parseColor(themeType == 0 ? "#FFFFFF" : themeType == 1 ? "#B8B8B8" : "#FFFFFF"));
            canvas.drawCircle(mSlopX, (height - innerCircleRadius), innerCircleRadius, circlePaint);

            canvas.restore();

            if (newBitmapLine != null) {
                canvas.drawBitmap(newBitmapLine, mSlopX, height * itemBottomPositionPercent - itemMaxHeight, linePaint);
            }

        }

        // Bars come last so they draw over the grid lines and the marker bitmap, using the rectFs
        // just rebuilt for the current size.
        drawBarChart(canvas);

        if (isUpdate) {
            invalidate();
        }
    }

    /**
     * Maps each value to a height through v pixels per unit above itemMinValue: with itemMaxHeight
     * 300 and a range of 40 to 220, v is 300/180, so a value of 130 sits 150 px above the
     * baseline.
     */
    private void drawBarChart(Canvas canvas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (Map.Entry<Integer, BarChartEntry> integerBarChartEntryEntry : datas.entrySet()) {
            if (integerBarChartEntryEntry == null) {
                continue;
            }
            int i = integerBarChartEntryEntry.getKey();
            // An out-of-range key ends the whole pass, so entries iterated after it are not drawn;
            // which ones those are depends on the map's iteration order.
            if (i > rectFs.length - 1) {
                return;
            }
            BarChartEntry entry = integerBarChartEntryEntry.getValue();
            if (entry == null) {
                continue;
            }
            float value1 = entry.getValue1();
            float value2 = entry.getValue2();
            entry.getValue3();
            entry.getValue4();
            float v = itemMaxHeight / (itemMaxValue - itemMinValue);
            if (showType == HR_TYPE) {

                // These bars span from value2 up to value1; when value1 is below value2, no bar is
                // drawn.
                if (value1 > value2) {

                    if (i == selectedItemPosition) {
                        barPaint.setColor(itemSelectedColor);
                    } else {
                        barPaint.setColor(itemColor);

                    }
                    canvas.drawRect(rectFs[i].left, rectFs[i].bottom - (value1 - itemMinValue) * v, rectFs[i].right, rectFs[i].bottom - v * (value2 - itemMinValue), barPaint);
                } else if (value1 == value2) {
                    if (i == selectedItemPosition) {
                        barPaint.setColor(itemSelectedColor);
                    } else {
                        barPaint.setColor(itemColor);

                    }
                    canvas.drawRect(rectFs[i].left, rectFs[i].bottom - (value1 - itemMinValue) * v + 2, rectFs[i].right, rectFs[i].bottom - v * (value2 - itemMinValue), barPaint);
                }
            } else if (showType == BO_TYPE) {
                if (i == selectedItemPosition) {
                    barPaint.setColor(itemSelectedColor);
                } else {
                    barPaint.setColor(itemColor);

                }
                // These bars rise from the baseline to value1.
                canvas.drawRect(rectFs[i].left, rectFs[i].bottom - (value1 - itemMinValue) * v, rectFs[i].right, rectFs[i].bottom, barPaint);

            }
        }
    }

    /**
     * 设置Y轴坐标
     */
    private void setYLables() {
        // Example: a range of 40 to 220 with 5 labels gives a step of 45 and labels 40, 85, 130,
        // 175 and 220, spaced itemMaxHeight / 4 apart; the integer step drops any remainder.
        if (isDrawYGridLines && yLabelCount > 1) {
            ySpaceHeight = itemMaxHeight / (yLabelCount - 1);
            int ySpaceHeight1 = (itemMaxValue - itemMinValue) / (yLabelCount - 1);
            yLabels = new String[yLabelCount];
            for (int i = 0; i < yLabelCount; i++) {
                if (!TextUtils.isEmpty(yLabel)) {
                    yLabels[i] = itemMinValue + ySpaceHeight1 * i + yLabel;
                } else {
                    yLabels[i] = String.valueOf(itemMinValue + ySpaceHeight1 * i);
                }

                // yLabelWidth only grows: it becomes the label's width plus 15 px whenever a label
                // is wider than the stored value.
                if (getTextWidth(yLabels[i]) > yLabelWidth) {
                    yLabelWidth = getTextWidth(yLabels[i]) + 15;
                }
            }
        }
    }

    /**
     * 返回文字的宽（像素）
     */
    private int getTextWidth(String text) {
        // Without textPaint, the empty Rect yields a width of 0.
        Rect bounds = new Rect();
        if (textPaint != null)
            textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    private int getTextHeight(String text) {
        Rect bounds = new Rect();
        if (textPaint != null)
            textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }


    /**
     * 设置动画变化速度
     */
    public void setAnimateY(float updateSpeed) {
        this.updateSpeed = updateSpeed;
    }

    /**
     * 设置要绘制的item个数
     */
    public void setItemCount(int num) {

        this.itemCount = num;
        // Uses the last measured size; onMeasure recomputes both values from itemCount.
        itemWidth = (width - paddingLeft - paddingRight - yLabelWidth) * 1.0f / itemCount;
        itemRealWidth = itemWidth * itemRealWidthPercent;
    }


    public void setSelectedItemPosition(int position) {
        selectedItemPosition = position;
        // Moves the marker without redrawing or notifying the listener; the change shows on the
        // next draw.
        mSlopX = paddingLeft + itemWidth / 2 + selectedItemPosition * itemWidth - (newBitmapLineWidth / 2);

    }

    public void setDatas(Map<Integer, BarChartEntry> data) {
        this.datas = data;
        // Auto scaling only raises itemMaxValue and never lowers it, then rounds it so that the
        // label step is a whole multiple of 5.
        if (isAutoChangeMaxValue) {

            if (datas != null && !datas.isEmpty()) {
                Collection<BarChartEntry> values = datas.values();
                if (!values.isEmpty()) {
                    if (!isBT) {
                        for (BarChartEntry barChartEntry : values) {
                            int value1 = (int) barChartEntry.getValue1();
                            if (value1 > itemMaxValue) {
                                itemMaxValue = value1;
                            }
                        }

                        // 调整最大值，使刻度间隔为整数且为5的倍数
                        if ((itemMaxValue - itemMinValue) % (yLabelCount - 1) != 0) {
                            // Example with min 40 and 5 labels: a peak of 243 gives a range of
                            // 203, which is not divisible by 4, so the max becomes 244 with a step
                            // of 51.
                            itemMaxValue = itemMinValue + (((itemMaxValue - itemMinValue) / (yLabelCount - 1)) + 1) * (yLabelCount - 1);
                        }
                        // A step of 51 is not a multiple of 5, so the max becomes 40 + 11 * 5 * 4
                        // = 260, with a step of 55.
                        if ((((itemMaxValue - itemMinValue) / (yLabelCount - 1)) % 5 != 0)) {
                            itemMaxValue = itemMinValue + (((((itemMaxValue - itemMinValue) / (yLabelCount - 1))) / 5) + 1) * 5 * (yLabelCount - 1);
                        }
                    }


                    // Rebuilt here because labels otherwise change only in onMeasure; yLabelWidth
                    // may widen, but itemWidth isn't recomputed until the next measure.
                    setYLables();
                }
            }
        }

        invalidate();
    }


    public void setPassTouchesToParent(boolean passTouchesToParent) {
        this.passTouchesToParent = passTouchesToParent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When set, every touch goes to the parent and the marker cannot be
        // dragged.
        if (passTouchesToParent) {
            return false;
        }
        // Created lazily and released in onDetachedFromWindow, so a reattached view gets a fresh
        // tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();

        }
        velocityTracker.addMovement(event);

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // The handle's hit area is four outer radii wide around mSlopX and covers the
                // bottom two outer radii of the view.
                if (downX >= mSlopX - outerCircleRadius * 2 && downX <= mSlopX + outerCircleRadius * 2) {//点击在圆上
                    if (downY >= height - outerCircleRadius * 2) {
                        isDragCircle = true;

                    }
                }
                //手指按下去的时候，告诉父控件，我们自己来处理这个事件，不要拦截。
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                // computeCurrentVelocity(1000) yields pixels per second, which are compared
                // against SLIDING_XVELOCITY.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float upX = event.getX();
                float upY = event.getY();
                float distance = upX - downX;
                float distanceY = upY - downY;
                // A drag ends by snapping to the slot under the finger, which also notifies the
                // listener.
                if (isDragCircle) {
                    isDragCircle = false;
                    modifyX(upX);
                    return true;
                }
                // A mostly horizontal swipe past either threshold tells timeClickView to step,
                // passing true for a rightward swipe.
                if (Math.abs(distance) > Math.abs(distanceY)) {
                    if (Math.abs(distance) > SLIDING_DISTANCE_X || Math.abs(xVelocity) > SLIDING_XVELOCITY) {
                        if (timeClickView != null) {
                            timeClickView.setSelectedPositionChange(distance > 0);
                            return true;
                        }
                    }

                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                isDragCircle = false;
                return true;
            default:
                return true;
        }
        //拖动圆时跟随手指移动
        if (isDragCircle) {
            float x = event.getX();
            mSlopX = x;
            // Clamps the marker between the first and last slot centers; DAY_TYPE stops one slot
            // earlier, at slot 23 of 25.
            if (x < paddingLeft + itemWidth / 2) {
                mSlopX = paddingLeft + itemWidth / 2 - (newBitmapLineWidth / 2);
            } else {
                if (x > paddingLeft + (itemCount - (dateType == DAY_TYPE ? 2 : 1)) * itemWidth + itemWidth / 2) {
                    mSlopX = paddingLeft + (itemCount - (dateType == DAY_TYPE ? 2 : 1)) * itemWidth + itemWidth / 2 - (newBitmapLineWidth / 2);
                }
            }


            // The selection changes only while the finger is over a bar itself, not over the gap
            // between bars.
            getSelectedPosition(mSlopX);
            invalidate();
        }
        return true;
    }

    /**
     * Snaps to the slot whose full width, the bar plus half the gap on each side, contains x; on
     * an exact shared boundary two slots match, and the later index wins because the loop doesn't
     * stop.
     */
    private void modifyX(float downX) {
        if (rectFs == null || rectFs.length == 0) {
            return;
        }

        for (int i = 0; i < rectFs.length; i++) {
            if (downX >= rectFs[i].left - (itemWidth - itemRealWidth) / 2 && downX <= rectFs[i].right + (itemWidth - itemRealWidth) / 2) {
                mSlopX = rectFs[i].left + itemRealWidth / 2 - (newBitmapLineWidth / 2);
                selectedItemPosition = i;
                if (onChartValueSelectedListener != null) {
                    if (datas != null) {
                        // datas.get(i) is null for a slot without an entry, so the listener may
                        // receive null on either branch.
                        onChartValueSelectedListener.onValueSelected(i, datas.get(i));
                    } else {
                        onChartValueSelectedListener.onValueSelected(i, null);
                    }
                }
                invalidate();
            }
        }

    }

    /**
     * Unlike modifyX, it leaves mSlopX to the caller, so the marker follows the finger freely
     * while the selection tracks the bar beneath it.
     */
    private void getSelectedPosition(float downX) {
        if (rectFs == null || rectFs.length == 0) {
            return;
        }

        for (int i = 0; i < rectFs.length; i++) {
            if (downX >= rectFs[i].left && downX <= rectFs[i].right) {
                selectedItemPosition = i;
                if (onChartValueSelectedListener != null) {

                    if (datas != null) {
                        onChartValueSelectedListener.onValueSelected(i, datas.get(i));

                    } else {
                        onChartValueSelectedListener.onValueSelected(i, null);
                    }
                }
                invalidate();

            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Returns the tracker to the pool; onTouchEvent obtains a new one when it is next needed.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The linked TimeClickView receives swipe steps from ACTION_UP.
     */
    public void setupWithTimeClick(TimeClickView timeClickView) {
        this.timeClickView = timeClickView;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener onChartValueSelectedListener) {
        this.onChartValueSelectedListener = onChartValueSelectedListener;
    }

    /**
     * Called from modifyX and getSelectedPosition with the slot index and its entry, which may be
     * null.
     */
    public interface OnChartValueSelectedListener {
        void onValueSelected(int position, BarChartEntry entry);
    }
}
