/*
 * Draws a stacked bar chart in which each slot's bar is built from up to four values, over
 * optional horizontal grid lines with value labels, with x-axis labels set by a date type (25
 * slots for day, 7 for week, 30 for month, 12 for year). A slider (a scaled vertical line bitmap
 * plus a circular handle at the bottom edge) marks the selected slot. onMeasure computes all
 * geometry, onDraw rebuilds the slot rectangles and then drawBarChart fills them, and the touch
 * handlers hit-test those same rectangles. Dragging the handle changes the selection and notifies
 * the listener; a horizontal swipe elsewhere is forwarded to a TimeClickView. setDatas can rescale
 * the value range to a round maximum before redrawing.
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

import java.util.Collection;
import java.util.Map;

/**
 * Geometry is measured in onMeasure, so the setters that change counts or data only take full
 * effect after the next measure and draw pass.
 */
public class SleepBarChartView2 extends View {

    /**
     * 步数(意喻第一个)
     */
    private static final int STEP_TYPE = 0;

    /**
     * 睡眠(意喻第2个)
     */
    private static final int SLEEP_TYPE = 1;

    /**
     * 饮用水(意喻第3个)
     */
    private static final int DRINK_TYPE = 2;

    /**
     * 日期类型 为日
     */
    private static final int DAY_TYPE = 0;

    /**
     * 日期类型 为周
     */
    private static final int WEEK_TYPE = 1;

    /**
     * 日期类型 月
     */
    private static final int MONTH_TYPE = 2;

    /**
     * 日期类型 为年
     */
    private static final int YEAR_TYPE = 3;



    /**
     * 最小滑动距离
     */
    private static final int SLIDING_DISTANCE_X = 200;

    /**
     * 最小x方向速度
     */
    private static final int SLIDING_XVELOCITY = 50;

    /**
     * Obtained lazily on the first touch and recycled in onDetachedFromWindow; a later touch
     * obtains a new one.
     */
    private VelocityTracker velocityTracker;


    /**
     * Read from the application at construction. Values 0, 1 and 2 select the divider colour and
     * the slider background and circle colours; 2 also selects the red line bitmap.
     */
    private int themeType;

    /**
     * 显示的类型
     */
    private int showType = SLEEP_TYPE;

    /**
     * 显示日期类型 0为日、1为周、2为月、3为年
     */
    private int dateType = 0;

    /**
     * Raw measure-spec sizes, including padding; all vertical positions are percentages of height.
     */
    private int width, height;
    private int paddingLeft;
    private int paddingRight;

    private Paint textPaint;
    private Paint linePaint;
    private Paint barPaint;
    private Paint circlePaint;

    /**
     * Pixel gap between grid lines, itemMaxHeight / (yLabelCount - 1); e.g. itemMaxHeight 240 with
     * 6 labels gives 48 px.
     */
    private float ySpaceHeight;

    /**
     * 坐标纵方向等分刻度 的数量，包括最底部的0
     */
    private int yLabelCount = 6;

    /**
     * Width of one slot: the width left after padding and yLabelWidth, divided by itemCount; e.g.
     * 1080 px, no padding or labels, 7 items gives about 154.3 px.
     */
    private float itemWidth;

    /**
     * 纵坐标刻度值
     */
    private String[] yLabels;

    /**
     * 是否绘制y轴刻度辅助线
     */
    private boolean isDrawYGridLines;

    /**
     * Space reserved for the y labels; set to the widest label plus 15 px and never reduced.
     */
    private int yLabelWidth = 0;

    /**
     * bar的实际宽度
     */
    private float itemRealWidth;
    /**
     * Each bar fills 45% of its slot and is centred, leaving equal gaps on both sides.
     */
    private float itemRealWidthPercent = 0.45f;
    /**
     * A bar at itemMaxValue is 60% of the view height tall.
     */
    private float itemRealHeightPercent = 0.6f;

    /**
     * The baseline of every bar sits at 78% of the view height; x labels are drawn below it.
     */
    private float itemBottomPositionPercent = 0.78f;

    /**
     * Pixel height that corresponds to itemMaxValue; zero until the first measure.
     */
    private float itemMaxHeight;

    /**
     * 条目最大值
     */
    private int itemMaxValue = 720;

    /**
     * 条目数目
     */
    private int itemCount = 7;

    /**
     * Full-scale slot rectangles rebuilt on every onDraw and shared with drawBarChart, modifyX and
     * getSelectedPosition; null before the first draw, which those methods check for.
     */
    private RectF[] rectFs;

    /**
     * Keys are slot positions (0 to itemCount - 1); values are drawn as stacked segments.
     */
    private Map<Integer, BarChartEntry> datas;

    private OnChartValueSelectedListener onChartValueSelectedListener;
    /**
     * When true, setDatas replaces itemMaxValue with a rounded-up maximum of the stacked totals.
     */
    private boolean isAutoChangeMaxValue;

    /**
     * Colours of the first (bottom) segment for selected and unselected bars; the other three
     * segments use fixed colours.
     */
    private int itemSelectedColor1;
    private int itemColor1;

    /**
     * Touch-down point, compared with the lift point to tell a swipe from a tap.
     */
    private float downX = 0;
    private float downY = 0;
    /**
     * Receives the swipe direction when a horizontal swipe ends outside the handle.
     */
    private TimeClickView timeClickView;
    /**
     * When true, onTouchEvent returns false at once, so the chart handles no gestures.
     */
    private boolean passTouchesToParent;


    //是否画 最底部的 滑块
    private boolean isDrawBottomDrawable = true;
    /**
     * Used both as the left edge of the scaled line bitmap and as the centre of the bottom
     * circles; when snapped it equals the slot centre minus half the bitmap width.
     */
    private float mSlopX;
    /**
     * Source line bitmap; newBitmapLine is this scaled to itemMaxHeight with its aspect ratio
     * kept, and newBitmapLineWidth is the resulting width.
     */
    private Bitmap bitmapLine;
    private Bitmap newBitmapLine;
    private float newBitmapLineWidth;


    /**
     * 选中项的位置
     */
    private int selectedItemPosition;

    /**
     * 是否拖动小圆圈
     */
    private boolean isDragCircle = false;

    /**
     * 横坐标字 离 点的距离
     */
    private float xLabelOffsetY;

    /**
     * x轴对应的文案
     */
    private String[] xLabels;

    /**
     * The outer circle is drawn in the background colour and mostly covered by the clipped strip,
     * so only a bump shows above the inner circle.
     */
    private float innerCircleRadius;
    private float outerCircleRadius;

    /**
     * Stays 0 (transparent) for any themeType other than 0, 1 or 2.
     */
    private int lineColor;

    public SleepBarChartView2(Context context) {
        this(context, null);
    }

    public SleepBarChartView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepBarChartView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index into this styleable array, so each index must match the
        // attribute order of R.styleable.SleepBarChartView2.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SleepBarChartView2);
        showType = typedArray.getInteger(8, showType);
        dateType = typedArray.getInteger(1, dateType);
        isDrawYGridLines = typedArray.getBoolean(4, isDrawYGridLines);
        isAutoChangeMaxValue = typedArray.getBoolean(2, isAutoChangeMaxValue);
        itemMaxValue = typedArray.getInteger(6, itemMaxValue);
        itemColor1 = typedArray.getInteger(5, getResources().getColor(R.color.deep_sleep_blue));
        itemSelectedColor1 = typedArray.getInteger(7, getResources().getColor(R.color.deep_sleep_blue));
        isDrawBottomDrawable = typedArray.getBoolean(3, isDrawBottomDrawable);
        // Only used when the bottom drawable is enabled; it is cast to BitmapDrawable, so it must
        // be a bitmap drawable.
        Drawable bottomDrawable = typedArray.getDrawable(0);

        // Any other dateType keeps itemCount 7 and leaves xLabels null. Day mode labels every
        // sixth slot (0, 6, 12, 18, 24), giving 5 labels over 25 slots.
        if (dateType == DAY_TYPE) {
            itemCount = 25;
            xLabels = new String[]{"00:00", "06:00", "12:00", "18:00", "24:00"};
        } else if (dateType == WEEK_TYPE) {
            itemCount = 7;
            xLabels = new String[]{context.getString(R.string.Sunday),
                    context.getString(R.string.Monday), context.getString(R.string.Tuesday),
                    context.getString(R.string.Wednesday), context.getString(R.string.Thursday),
                    context.getString(R.string.Friday), context.getString(R.string.Saturday)};
        } else if (dateType == MONTH_TYPE) {
            // Month mode has 30 slots but only 5 labels, placed on slots 4, 9, 14, 19 and 24 by
            // onDraw.
            itemCount = 30;
            xLabels = new String[]{context.getString(R.string.day_5), context.getString(R.string.day_10),
                    context.getString(R.string.day_15), context.getString(R.string.day_20), context.getString(R.string.day_25)};
        } else if (dateType == YEAR_TYPE) {
            itemCount = 12;
            xLabels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
        }

        xLabelOffsetY = ConvertUtils.dp2px(context, 9f);
        innerCircleRadius = ConvertUtils.dp2px(context, 10f);
        outerCircleRadius = ConvertUtils.dp2px(context, 15f);

        themeType = AppApplication.getInstance().themeType;
        if (isDrawBottomDrawable) {
            if (bottomDrawable != null) {
                bitmapLine = ((BitmapDrawable) bottomDrawable).getBitmap();
            } else {
                if (themeType == 2) {
                    bitmapLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_step_line_red2);
                } else {
                    bitmapLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_step_line);
                }
            }
        }

        if (themeType == 0) {
            lineColor = context.getResources().getColor(R.color.dividerColor);
        } else if (themeType == 1) {
            lineColor = context.getResources().getColor(R.color.dividerColor_night);
        } else if (themeType == 2) {
            lineColor = context.getResources().getColor(R.color.dividerColor_red);
        }
        // The array is recycled before initPaint; lineColor must already be set because linePaint
        // takes its colour only once.
        typedArray.recycle();
        initPaint();
    }

    public int getItemColor1() {
        return itemColor1;
    }

    public void setItemColor1(int itemColor1) {
        this.itemColor1 = itemColor1;
    }

    public int getItemSelectedColor1() {
        return itemSelectedColor1;
    }

    public void setItemSelectedColor1(int itemSelectedColor1) {
        this.itemSelectedColor1 = itemSelectedColor1;
    }

    public Bitmap getBitmapLine() {
        return bitmapLine;
    }

    public void setBitmapLine(Bitmap bitmapLine) {
        this.bitmapLine = bitmapLine;
    }

    /**
     * Creates the paints once. textPaint's colour is set again before each drawing step, while
     * linePaint keeps lineColor.
     */
    private void initPaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ConvertUtils.sp2px(getContext(), 12f));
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
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        itemMaxHeight = height * itemRealHeightPercent;
        setYLables();
        itemWidth = (width - paddingLeft - paddingRight - yLabelWidth) * 1.0f / itemCount;

        itemRealWidth = itemWidth * itemRealWidthPercent;
        if (bitmapLine != null && itemMaxHeight > 0) {
            // Keeps the bitmap's aspect ratio: e.g. a 20x100 bitmap with itemMaxHeight 240 becomes
            // 48 px wide.
            newBitmapLineWidth = bitmapLine.getWidth() * ((itemMaxHeight) / bitmapLine.getHeight());
            newBitmapLine = BitmapUtils.scaleImage(bitmapLine, (int) newBitmapLineWidth, (int) (itemMaxHeight));
            // Recomputed here so the slider stays on the selected slot after a size change.
            mSlopX = paddingLeft + itemWidth / 2 + selectedItemPosition * itemWidth - newBitmapLineWidth / 2;
        }
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without labels only the baseline is drawn; otherwise one line per label, the first at
        // the baseline and the rest ySpaceHeight apart going up.
        if (yLabels == null || yLabels.length == 0) {
            canvas.drawLine(paddingLeft, height * itemBottomPositionPercent, width - paddingRight,
                    height * itemBottomPositionPercent, linePaint);
        } else {
            textPaint.setColor(Color.parseColor("#B8B8B8"));
            for (int i = 0; i < yLabels.length; i++) {
                canvas.drawLine(paddingLeft, height * itemBottomPositionPercent - ySpaceHeight * i,
                        width - paddingRight, height * itemBottomPositionPercent - ySpaceHeight * i, linePaint);
                // Text is centre-aligned, so subtracting half its width makes each label end at
                // the right padding edge, just above its line.
                canvas.drawText(yLabels[i], width - paddingRight - getTextWidth(yLabels[i]) / 2,
                        height * itemBottomPositionPercent - ySpaceHeight * i - xLabelOffsetY / 2, textPaint);

            }
        }

        // Rebuilt on every draw so the rectangles follow the current itemCount and itemWidth.
        rectFs = new RectF[itemCount];
        for (int i = 0; i < itemCount; i++) {
            rectFs[i] = new RectF();
            // Centres the bar in its slot: e.g. itemWidth 100 and itemRealWidth 45 give left =
            // paddingLeft + 27.5 + 100 * i.
            rectFs[i].left = paddingLeft + (itemWidth - itemRealWidth) / 2 + itemWidth * i;
            rectFs[i].right = rectFs[i].left + itemRealWidth;
            rectFs[i].bottom = height * itemBottomPositionPercent;
            rectFs[i].top = rectFs[i].bottom - itemMaxHeight;
            textPaint.setColor(Color.parseColor("#B8B8B8"));
            if (dateType == DAY_TYPE) {
                if (i % 6 == 0) {
                    canvas.drawText(xLabels[i / 6], rectFs[i].left + itemRealWidth / 2,
                            rectFs[i].bottom + getTextHeight(xLabels[i / 6]) + xLabelOffsetY, textPaint);
                }

            } else if (dateType == WEEK_TYPE) {
                canvas.drawText(xLabels[i], rectFs[i].left + itemRealWidth / 2,
                        rectFs[i].bottom + getTextHeight(xLabels[i]) + xLabelOffsetY, textPaint);

            }else if (dateType == MONTH_TYPE) {
                // Slots 4, 9, 14, 19 and 24 map to labels 0 to 4; slot 29 gives index 5, which the
                // range check skips.
                int x = (i + 1) / 5 - 1;
                if ((i + 1) % 5 == 0 && x >= 0 && x < xLabels.length) {
                    canvas.drawText(xLabels[x], rectFs[i].left + itemRealWidth / 2,
                            rectFs[i].bottom + getTextHeight(xLabels[x]) + xLabelOffsetY, textPaint);
                }
            } else if (dateType == YEAR_TYPE) {
                canvas.drawText(xLabels[i], rectFs[i].left + itemRealWidth / 2,
                        rectFs[i].bottom + getTextHeight(xLabels[i]) + xLabelOffsetY, textPaint);
            }
        }

        // The outer circle is drawn first, then a strip of height 2 * innerCircleRadius at the
        // bottom is clipped and filled with the background, so only the top of the outer circle
        // stays visible around the inner circle. save and restore limit the clip to this step.
        if (isDrawBottomDrawable) {
            circlePaint.setColor(Color.parseColor(themeType == 0 ? "#F8F8F8" : themeType == 1 ? "#292B37" : "#F8F8F8"));
            canvas.drawCircle(mSlopX, height - innerCircleRadius, outerCircleRadius, circlePaint);
            canvas.save();
            canvas.clipRect(0, height - innerCircleRadius * 2, width, height);
            canvas.drawColor(Color.parseColor(themeType == 0 ? "#F8F8F8" : themeType == 1 ? "#292B37" : "#F8F8F8"));
            circlePaint.setColor(Color.parseColor(themeType == 0 ? "#FFFFFF" : themeType == 1 ? "#B8B8B8" : "#FFFFFF"));
            canvas.drawCircle(mSlopX, height - innerCircleRadius, innerCircleRadius, circlePaint);
            canvas.restore();
            if (newBitmapLine != null) {
                // The line bitmap's top is at the bar tops and its left edge at mSlopX.
                canvas.drawBitmap(newBitmapLine, mSlopX, height * itemBottomPositionPercent - itemMaxHeight, linePaint);
            }
        }
        // Bars are drawn last, so they cover the grid lines and the slider line.
        drawBarChart(canvas);

    }

    /**
     * Stacks value1 to value4 upward from the baseline at itemMaxHeight / itemMaxValue pixels per
     * unit. E.g. itemMaxHeight 240 and itemMaxValue 720 give 1/3 px per unit: value1 180 fills 0
     * to 60 px and value2 90 fills 60 to 90 px. A zero segment is skipped without breaking the
     * stack.
     */
    private void drawBarChart(Canvas canvas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }

        for (Map.Entry<Integer, BarChartEntry> barChartEntry : datas.entrySet()) {

            if (barChartEntry == null) {
                continue;
            }
            int position = barChartEntry.getKey();
            // A key past the last slot returns from the method, so entries that come after it in
            // the map's iteration order are not drawn.
            if (position > rectFs.length - 1) {
                return;
            }
            BarChartEntry entry = barChartEntry.getValue();
            if (entry == null) {
                continue;
            }

            float numberFloat1 = entry.getValue1();
            float numberFloat2 = entry.getValue2();
            float numberFloat3 = entry.getValue3();
            float numberFloat4 = entry.getValue4();

            if (numberFloat1 != 0) {
                // Only the bottom segment uses the configurable colours; the selected slot gets
                // the selected variant.
                barPaint.setColor(position == selectedItemPosition ? itemSelectedColor1 : itemColor1);
                canvas.drawRect(rectFs[position].left, rectFs[position].bottom -
                        itemMaxHeight / itemMaxValue * numberFloat1, rectFs[position].right, rectFs[position].bottom, barPaint);
            }

            if (numberFloat2 != 0) {
                barPaint.setColor(Color.parseColor(position == selectedItemPosition ?"#BD52DC":   "#DDA7EC"));
                canvas.drawRect(rectFs[position].left, rectFs[position].bottom -
                        itemMaxHeight / itemMaxValue * (numberFloat1 + numberFloat2), rectFs[position].right,
                        rectFs[position].bottom - itemMaxHeight / itemMaxValue *
                                numberFloat1, barPaint);
            }
            if (numberFloat3 != 0) {
                barPaint.setColor(Color.parseColor(position == selectedItemPosition ? "#FA8479" :"#FEBBB6"));
                canvas.drawRect(rectFs[position].left, rectFs[position].bottom -
                                itemMaxHeight / itemMaxValue * (numberFloat1 + numberFloat2 + numberFloat3),
                        rectFs[position].right, rectFs[position].bottom - itemMaxHeight / itemMaxValue
                                * (numberFloat1 + numberFloat2), barPaint);
            }

            if (numberFloat4 != 0) {
                barPaint.setColor(Color.parseColor(position == selectedItemPosition ? "#FAB416" :"#F8DAA5"));
                canvas.drawRect(rectFs[position].left, rectFs[position].bottom -
                                itemMaxHeight / itemMaxValue * (numberFloat1 + numberFloat2 + numberFloat3 + numberFloat4),
                        rectFs[position].right, rectFs[position].bottom -
                                itemMaxHeight / itemMaxValue * (numberFloat1 + numberFloat2 + numberFloat3), barPaint);
            }
        }

    }

    /**
     * Does nothing unless grid lines are enabled. Labels use integer steps: itemMaxValue 720 with
     * 6 labels gives a step of 144, so 0, 144, ... 720.
     */
    private void setYLables() {
        if (!isDrawYGridLines) {
            return;
        }
        if (yLabelCount > 1) {
            ySpaceHeight = itemMaxHeight / (yLabelCount - 1);
            int ySpaceValue = itemMaxValue / (yLabelCount - 1);
            yLabels = new String[yLabelCount];
            for (int i = 0; i < yLabelCount; i++) {
                yLabels[i] = String.valueOf(i * ySpaceValue);
                if (getTextWidth(yLabels[i]) > yLabelWidth) {
                    // yLabelWidth only grows. After it is first set, a later label must be wider
                    // than the stored width, which already includes the 15 px margin, to change
                    // it.
                    yLabelWidth = getTextWidth(yLabels[i]) + 15;
                }
            }

        }
    }

    /**
     * Measures the tight text bounds at textPaint's current size; used for both label placement
     * and reserved width.
     */
    private int getTextWidth(String txt) {
        Rect mRect = new Rect();
        textPaint.getTextBounds(txt, 0, txt.length(), mRect);
        return (int) mRect.width();
    }

    private int getTextHeight(String txt) {
        Rect mRect = new Rect();
        textPaint.getTextBounds(txt, 0, txt.length(), mRect);
        return (int) mRect.height();
    }


    /**
     * Updates slot widths at once, but nothing is redrawn or re-laid out here, and the rectangles
     * and slider position follow on the next measure and draw.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        itemWidth = (width - paddingLeft - paddingRight - yLabelWidth) * 1.0f / itemCount;
        itemRealWidth = itemWidth * itemRealWidthPercent;

    }

    /**
     * Moves the slider without invalidating. Before the first measure, newBitmapLineWidth and
     * itemWidth are 0, so onMeasure recomputes mSlopX later.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
        mSlopX = paddingLeft + itemWidth / 2 + selectedItemPosition * itemWidth - newBitmapLineWidth / 2;
    }

    public void setDatas(Map<Integer, BarChartEntry> datas) {
        this.datas = datas;


        // Rounds the largest stacked total up so each grid step is a multiple of 5. E.g. max 37.2
        // becomes 38, then 40 (a multiple of 5 steps), then, since the step 8 is not a multiple of
        // 5, 50, giving labels 0, 10, ..., 50.
        if (isAutoChangeMaxValue) {
            if (datas != null && !datas.isEmpty()) {
                Collection<BarChartEntry> collection = datas.values();
                if (!collection.isEmpty()) {
                    float maxTotal = 0;
                    for (BarChartEntry barChartEntry : collection) {
                        float total = barChartEntry.getValue1()
                                + barChartEntry.getValue2() + barChartEntry.getValue3()
                                + barChartEntry.getValue4();
                        if (maxTotal < total) {
                            maxTotal = total;
                        }
                    }
                    maxTotal = (int) Math.ceil(maxTotal);
                    itemMaxValue = (int) maxTotal;

                    // A maximum below yLabelCount (including all-zero data) becomes yLabelCount -
                    // 1, i.e. a step of 1.
                    if (itemMaxValue < yLabelCount) {
                        itemMaxValue = yLabelCount - 1;
                    } else {
                        if (itemMaxValue % (yLabelCount - 1) != 0) {
                            itemMaxValue = (itemMaxValue / (yLabelCount - 1) + 1) * (yLabelCount - 1);
                        }

                        if ((itemMaxValue / (yLabelCount - 1)) % 5 != 0) {
                            itemMaxValue = (itemMaxValue / (yLabelCount - 1) / 5 + 1) * 5 * (yLabelCount - 1);
                        }
                    }
                    // Rebuilds the y labels for the new maximum; ySpaceHeight uses the current
                    // itemMaxHeight, which is 0 before the first measure.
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
        if (passTouchesToParent) {
            // When set, touches are left to the parent and the chart ignores
            // them.
            return false;
        }

        // Every event reaching this point is fed to the tracker so the velocity at lift reflects
        // the whole gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // The handle counts as hit within two outer radii of mSlopX horizontally and
                // within the bottom strip of that height.
                if (downX >= mSlopX - outerCircleRadius * 2 &&
                        downX <= mSlopX + outerCircleRadius * 2 &&
                        downY >= height - outerCircleRadius * 2) {
                    isDragCircle = true;

                }

                // Stops parents (for example a scrolling container) from taking the gesture, so
                // moves and the lift reach this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:


                break;
            case MotionEvent.ACTION_UP:
                // Units of 1000 give pixels per second, compared against SLIDING_XVELOCITY.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float upX = event.getX();
                float upY = event.getY();
                // A handle drag snaps to the slot under the finger; otherwise a mainly horizontal
                // move longer than 200 px or faster than 50 px/s is a swipe, reported as true when
                // the finger moved right.
                if (isDragCircle) {
                    isDragCircle = false;
                    modifyX(upX);
                } else {
                    if (Math.abs(upX - downX) > Math.abs(upY - downY)) {
                        if (Math.abs(upX - downX) > SLIDING_DISTANCE_X || Math.abs(xVelocity) > SLIDING_XVELOCITY) {
                            if (timeClickView != null) {
                                timeClickView.setSelectedPositionChange(upX - downX > 0);
                            }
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

        // Only down and move events reach here; while dragging, the slider follows the finger.
        if (isDragCircle) {
            mSlopX = event.getX();
            // Clamps to the first slot and to the last selectable slot. In day mode that is
            // itemCount - 2 (slot 23 of 25), so the final 24:00 slot cannot be chosen by dragging.
            if (mSlopX < paddingLeft + itemWidth / 2) {
                mSlopX = paddingLeft + itemWidth / 2 - newBitmapLineWidth / 2;
            } else {
                if (mSlopX > paddingLeft + itemWidth / 2 + (itemCount - (dateType == DAY_TYPE ? 2 : 1)) * itemWidth) {
                    mSlopX = paddingLeft + itemWidth / 2 + (itemCount - (dateType == DAY_TYPE ? 2 : 1)) * itemWidth - newBitmapLineWidth / 2;
                }

            }
            // Selection changes only while the x falls inside a bar; the gaps between bars leave
            // it unchanged.
            getSelectedPosition(mSlopX);
        }

        return true;
    }


    /**
     * 在onTouch事件up的时候将滑块对齐到所在条目的中间
     *
     * @param upX
     */
    private void modifyX(float upX) {
        // Unlike getSelectedPosition, each slot's range includes half of each gap, so any x across
        // the slot row matches. The loop does not stop at a match, so on a shared boundary the
        // later slot wins. If no slot matches, mSlopX stays where the drag left it.
        if (rectFs == null || rectFs.length == 0) {
            return;
        }

        for (int i = 0; i < rectFs.length; i++) {
            if (upX >= rectFs[i].left - (itemWidth - itemRealWidth) / 2 &&
                    upX <= rectFs[i].right + (itemWidth - itemRealWidth) / 2) {
                mSlopX = rectFs[i].left + itemRealWidth / 2 - newBitmapLineWidth / 2;
                // The listener is called only when the selection actually changes, with a null
                // entry when there is no data for that slot.
                if (selectedItemPosition != i) {
                    //对外接口回调选中的项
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

    /**
     * Hit-tests the bar rectangles only, not the gaps, and invalidates after every call so the
     * dragged slider is redrawn.
     */
    private void getSelectedPosition(float upX) {
        if (rectFs == null || rectFs.length == 0) {
            return;
        }

        for (int i = 0; i < rectFs.length; i++) {
            if (upX >= rectFs[i].left && upX <= rectFs[i].right) {
                if(selectedItemPosition != i){
                    //对外接口回调选中的项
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
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The linked view receives swipe directions from onTouchEvent; passing null turns swipe
     * forwarding off.
     */
    public void setupWithTimeClick(TimeClickView timeClickView) {
        this.timeClickView = timeClickView;

    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener onChartValueSelectedListener) {
        this.onChartValueSelectedListener = onChartValueSelectedListener;
    }

    /**
     * Called from modifyX and getSelectedPosition when the selected slot changes; entry is null
     * when there is no data for that position.
     */
    public interface OnChartValueSelectedListener {
        void onValueSelected(int position, BarChartEntry entry);
    }
}
