/*
 * Draws a chart of evenly spaced slots with Y grid labels, X labels chosen by dateType, and
 * per-slot points drawn as a curve, a two-series range or straight segments, depending on
 * showType. It also draws a draggable selection handle with a vertical marker bitmap. Callers pass
 * data through setDatas as a map from slot index to entry; setDatas may raise itemMaxValue and
 * rebuild the Y labels. onMeasure sizes the slots and scales the marker, and onDraw rebuilds the
 * slot rectangles on every frame before the two drawing passes reuse them. Touch input moves the
 * handle across slots, reports slot changes to OnChartValueSelectedListener, and turns horizontal
 * swipes into direction changes on a linked TimeClickView.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.BarChartEntry;
import com.belnono.util.BitmapUtils;
import com.belnono.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BpLineChartView extends View {
    private Paint linePaint, textPaint,circlePaint,rectPaint;
    /**
     * Keys are slot indices used directly into rectFs, so they must lie in 0..itemCount-1. value1
     * is drawn in every mode; value2 is read only in BP_TYPE, as the second series.
     */
    private Map<Integer,BarChartEntry> datas;
    /**
     * dateType and showType are read once in the constructor. dateType fixes itemCount and xLabels
     * there. yLabelWidth only grows (see setYLables) and is subtracted from the width shared by
     * the slots.
     */
    private int width,height,lineChartColor,lineChartColor2,circleColor,circleColor2,dateType = DAY_TYPE,showType = HR_TYPE
            ,yLabelWidth = 0,yLabelCount = 5;
    private boolean isDrawYGridLines = true,isAutoChangeMaxValue = true,isCircleFill = true;
    private String[] yLabels,xLabels;
    /**
     * ySpaceHeight is the pixel gap between Y grid lines, itemWidth the pixel width of one slot,
     * and itemMaxHeight the plot height in pixels.
     */
    private float ySpaceHeight,itemWidth,itemMaxHeight;
    /**
     * Both are fractions of the view height. With height 400, the plot is 400*0.6=240 px tall and
     * its baseline sits at y=400*0.78=312, so the plot top is at y=72.
     */
    private float itemRealHeightPercent = 0.6f,itemBottomPositionPercent = 0.78f;
    private float paddingLeft,paddingRight,xLabelOffsetY;
    /**
     * Half the width of each slot rectangle and the radius of the point circles, in pixels; it
     * comes from a float attribute and is not converted from dp.
     */
    private float circleRadius = 8;
    private RectF[] rectFs;
    /**
     * itemMinValue..itemMaxValue is the value range mapped onto itemMaxHeight. lineColor is the
     * grid colour picked from the theme in the constructor.
     */
    private int itemMaxValue = 100, itemMinValue = 0,itemCount = 7,lineColor;
    /**
     * mSlopX is the left x of the marker bitmap and also the centre x of the handle circles. It is
     * kept so that the bitmap's centre lines up with the selected slot's centre.
     */
    private float mSlopX,innerCircleRadius,outerCircleRadius,newBitmapLineWidth;
    /**
     * Index of the highlighted slot; it is changed by setSelectedItemPosition and by dragging, and
     * drawn larger or with a connector depending on showType.
     */
    private int selectedItemPosition;
    /**
     * bitmapLine is the source marker image; newBitmapLine is its copy scaled to the plot height
     * in onMeasure and stays null until a measure with nonzero height.
     */
    private Bitmap bitmapLine,newBitmapLine;
    private boolean isSport = false;



    public void setSport(boolean sport) {
        isSport = sport;
    }

    public void setBT(boolean BT) {
        isBT = BT;
    }

    private boolean isBT;
    //历史数据 or 睡眠时间点击
    private TimeClickView timeClickView;
    private float downX,downY;
    private VelocityTracker velocityTracker;
    /**
     * Minimum horizontal travel, in pixels, for a release that is not a handle drag to count as a
     * swipe.
     */
    private static final int SLIDING_DISTANCE_X = 200;
    /**
     * Minimum horizontal speed, in pixels per second as computed in ACTION_UP, that also counts as
     * a swipe.
     */
    private static final int SLIDING_XVELOCITY = 50;

    //是否拖拽circle
    private boolean isDragCircle = false;
    //当前皮肤
    private int themeType;

    // X 轴显示的类型
    private static final int DAY_TYPE = 0;
    private static final int WEEK_TYPE = 1;
    private static final int MONTH_TYPE = 2;
    private static final int YEAR_TYPE = 3;
    private static final int MIN_TYPE = 4;
    // 图表显示的类型
    private static final int HR_TYPE = 0;
    private static final int BP_TYPE = 1;
    private static final int WEIGHT_TYPE = 2;
    //点击事件
    private OnChartValueSelectedListener onChartValueSelectedListener;
    public BpLineChartView(Context context) {
        this(context,null);
    }

    public BpLineChartView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BpLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each read falls back to the field's current value, so the field initialisers act as
        // defaults. The drawable is fetched before recycle because the TypedArray must not be used
        // after it is recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BpLineChartView);

        dateType = typedArray.getInt(R.styleable.BpLineChartView_bpDateType,dateType);
        showType = typedArray.getInt(R.styleable.BpLineChartView_bpShowType,showType);
        yLabelCount = typedArray.getInt(R.styleable.BpLineChartView_bpYLabelCount,yLabelCount);
        isDrawYGridLines = typedArray.getBoolean(R.styleable.BpLineChartView_isBpDrawYGridLines,isDrawYGridLines);
        isAutoChangeMaxValue = typedArray.getBoolean(R.styleable.BpLineChartView_isBpAutoChangeMaxValue,isAutoChangeMaxValue);
        itemRealHeightPercent = typedArray.getFloat(R.styleable.BpLineChartView_itemBpRealHeightPercent,itemRealHeightPercent);
        itemBottomPositionPercent = typedArray.getFloat(R.styleable.BpLineChartView_itemBpBottomPositionPercent,itemBottomPositionPercent);
        itemMaxValue = typedArray.getInteger(R.styleable.BpLineChartView_itemBpMaxValue,itemMaxValue);
        itemMinValue = typedArray.getInteger(R.styleable.BpLineChartView_itemBpMinValue,itemMinValue);
        lineChartColor = typedArray.getColor(R.styleable.BpLineChartView_bpLineChartColor,context.getResources().getColor(R.color.hr_color));
        lineChartColor2 = typedArray.getColor(R.styleable.BpLineChartView_bpLineChartColor2,context.getResources().getColor(R.color.hr_color));
        circleColor = typedArray.getColor(R.styleable.BpLineChartView_bpCircleColor,context.getResources().getColor(R.color.hr_color));
        circleColor2 = typedArray.getColor(R.styleable.BpLineChartView_bpCircleColor2,context.getResources().getColor(R.color.hr_color));
        circleRadius = typedArray.getFloat(R.styleable.BpLineChartView_bpCircleRadius,circleRadius);
        isCircleFill = typedArray.getBoolean(R.styleable.BpLineChartView_bpCircleFill,isCircleFill);
        Drawable drawable = typedArray.getDrawable(R.styleable.BpLineChartView_bpBitmap);

        typedArray.recycle();


        // Slot count and labels follow dateType. For example, DAY_TYPE has 25 slots and labels
        // every sixth slot (0, 6, 12, 18, 24), so the five labels line up with the slot indices
        // divided by 6. An unknown dateType keeps itemCount at 7 and leaves xLabels null.
        if(dateType == DAY_TYPE){
            itemCount = 25;
            xLabels = new String[]{"00:00", "06:00", "12:00", "18:00", "24:00"};
        }else if(dateType == WEEK_TYPE){
            itemCount = 7;
            xLabels = new String[]{context.getString(R.string.Sunday), context.getString(R.string.Monday), context.getString(R.string.Tuesday), context.getString(R.string.Wednesday), context.getString(R.string.Thursday), context.getString(R.string.Friday), context.getString(R.string.Saturday)};
        }else if(dateType == MONTH_TYPE){
            itemCount = 30;
            xLabels = new String[]{context.getString(R.string.day_5), context.getString(R.string.day_10),context.getString(R.string.day_15),context.getString(R.string.day_20),context.getString(R.string.day_25)};
        }else if(dateType == YEAR_TYPE){
            itemCount = 12;
            xLabels = new String[]{"1", "2", "3", "4", "5", "6","7", "8", "9", "10", "11", "12"};
        }else if(dateType == MIN_TYPE){
            itemCount = 91;
            xLabels = new String[]{"0", "15", "30", "45", "60", "75", "90 min"};
        }

        xLabelOffsetY = ConvertUtils.dp2px(context,9);
        innerCircleRadius = ConvertUtils.dp2px(context,10);
        outerCircleRadius = ConvertUtils.dp2px(context,15);

        // A custom drawable must be a BitmapDrawable, because it is cast directly to get its
        // bitmap.
        if(drawable != null){
            bitmapLine = ((BitmapDrawable) drawable).getBitmap();
        }else {
            bitmapLine = BitmapFactory.decodeResource(getResources(), R.drawable.icon_step_line);
        }
        // The theme is read only here. Values other than 0, 1 and 2 leave lineColor at 0, which is
        // a fully transparent grid colour.
        themeType = AppApplication.getInstance().themeType;
        if(themeType == 0) {
            lineColor = context.getResources().getColor(R.color.dividerColor);
        }else if(themeType == 1) {
            lineColor = context.getResources().getColor(R.color.dividerColor_night);
        }else if(themeType == 2) {
            lineColor = context.getResources().getColor(R.color.dividerColor_red);
        }
        //使用软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        initPaint();
    }


    /**
     * textPaint draws axis labels and also measures them in getTextWidth and getTextHeight.
     * rectPaint later receives the gradient shader for the filled area in drawLineChart2.
     */
    private void initPaint() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ConvertUtils.sp2px(getContext(), 12));

        rectPaint = new Paint();
        rectPaint.setColor(lineChartColor);
        rectPaint.setAntiAlias(true);
        rectPaint.setTextAlign(Paint.Align.CENTER);
        rectPaint.setTextSize(ConvertUtils.sp2px(getContext(), 12));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used as-is whatever the measure mode, so wrap_content gets the
        // parent's full offered size.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        //item可绘制的最大高度
        itemMaxHeight = height * itemRealHeightPercent;

        // Scales the marker so its height equals the plot height, keeping the aspect ratio. For
        // example, a 20x120 bitmap with itemMaxHeight 240 gives a scale of 2 and a 40x240 marker.
        // The scaled image is created again on every measure pass.
        if (itemMaxHeight > 0) {
            float _bitmapHeight = bitmapLine.getHeight();
            float _bitmapWidth = bitmapLine.getWidth();
            //item最大高度与bitmap高度的比例
            float _scale = itemMaxHeight / _bitmapHeight;
            //宽度按该比例缩放
            newBitmapLineWidth = _bitmapWidth * _scale;
            newBitmapLine = BitmapUtils.scaleImage(bitmapLine, (int) newBitmapLineWidth, (int) itemMaxHeight);
        }
        //计算Y的label
        setYLables();

        //计算xLabel每个label的距离
        itemWidth = (width - paddingLeft - paddingRight - yLabelWidth) * 1.0f / itemCount;
        //让选中线居中于选中的item
        mSlopX = paddingLeft + itemWidth / 2f + (selectedItemPosition * itemWidth) - (newBitmapLineWidth / 2);
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置y轴的label轴范围线
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(2f);
        // Grid line i is raised i*ySpaceHeight above the baseline, so the last line lands on the
        // plot top. Without Y labels, only the baseline is drawn.
        if (yLabels != null && yLabels.length != 0) {
            //y轴颜色
            textPaint.setColor(Color.parseColor("#B8B8B8"));
            for (int i = 0; i < yLabels.length; i++) {
                //设置y轴坐标网格
                canvas.drawLine(paddingLeft, (height * itemBottomPositionPercent) - ySpaceHeight * i, width -paddingRight, (height * itemBottomPositionPercent) - ySpaceHeight * i, linePaint);
                //计算y轴的值标注
                canvas.drawText(yLabels[i], width  - paddingRight - getTextWidth(yLabels[i]) / 2, (height * itemBottomPositionPercent) - ySpaceHeight * i - xLabelOffsetY / 2, textPaint);
            }
        }else{
            canvas.drawLine( paddingLeft, height * itemBottomPositionPercent, width - paddingRight, height * itemBottomPositionPercent, linePaint);
        }

        //计算每个item的区域，并在x轴上显示单位
        linePaint.setColor(lineChartColor);
        // The rectangles are rebuilt on every draw with their top at the plot top. The drawing
        // passes then overwrite top (and bottom in BP_TYPE) per data point, so the rectangles
        // never keep values from the previous frame.
        rectFs = new RectF[itemCount];
        for (int i = 0; i < itemCount; i++) {
            rectFs[i] = new RectF();
            // Each rectangle is 2*circleRadius wide and centred on its slot. left+circleRadius is
            // the slot centre x that is used for points, labels and snapping.
            rectFs[i].left = paddingLeft + itemWidth / 2f - circleRadius + (itemWidth * i);
            rectFs[i].right = rectFs[i].left + circleRadius * 2;
            rectFs[i].bottom = height * itemBottomPositionPercent;
            rectFs[i].top = rectFs[i].bottom - itemMaxHeight;

            //绘制x轴的单位
            textPaint.setColor(Color.parseColor("#B8B8B8"));
            if(dateType == DAY_TYPE){
                // Only every sixth slot gets a label; for slot 18 the label index is 18/6 = 3.
                if(i % 6 == 0)
                    canvas.drawText(xLabels[i / 6], rectFs[i].left + circleRadius, rectFs[i].bottom + getTextHeight(xLabels[i / 6]) + xLabelOffsetY, textPaint);
            }else if(dateType == WEEK_TYPE){
                canvas.drawText(xLabels[i], rectFs[i].left + circleRadius, rectFs[i].bottom + getTextHeight(xLabels[i]) + xLabelOffsetY, textPaint);
            }else if(dateType == MONTH_TYPE){
                // Slots 4, 9, ..., 24 get labels 0..4. Slot 29 gives index 5, which the bounds
                // check skips because there are only five labels.
                int index = (i+1) / 5 - 1;
                if((i + 1) % 5 == 0) {
                    if(index >=0 && index < xLabels.length)
                        canvas.drawText(xLabels[index], rectFs[i].left + circleRadius, rectFs[i].bottom + getTextHeight(xLabels[index]) + xLabelOffsetY, textPaint);
                }
            }else if(dateType == YEAR_TYPE){
                canvas.drawText(xLabels[i], rectFs[i].left + circleRadius, rectFs[i].bottom + getTextHeight(xLabels[i]) + xLabelOffsetY, textPaint);
            }else if(dateType == MIN_TYPE){
                // With 91 slots, labels fall on slots 0, 15, ..., 90, which are indices 0..6 of
                // the seven labels.
                if(i % 15 == 0)
                    canvas.drawText(xLabels[i / 15], rectFs[i].left + circleRadius, rectFs[i].bottom + getTextHeight(xLabels[i / 15]) + xLabelOffsetY, textPaint);
            }
        }
        // The filled area is painted first so that the line and circles from drawLineChart end up
        // on top of it.
        drawLineChart2(canvas);//画心率曲线
        drawLineChart(canvas);

        //非运动模式显示拖动选中按钮
        if (!isSport) {
            //画拖拽选中
            circlePaint.setColor(Color.parseColor(themeType == 0 ? "#F8F8F8" : themeType == 1 ? "#292B37" : "#F8F8F8"));
            canvas.drawCircle(mSlopX, height - innerCircleRadius, outerCircleRadius, circlePaint);
            canvas.save();
            // The clip covers the bottom 2*innerCircleRadius pixels of the view. save and restore
            // keep it from limiting the marker bitmap drawn afterwards.
            canvas.clipRect(0, height - innerCircleRadius * 2, width, height);
            canvas.drawColor(Color.parseColor(themeType == 0 ? "#F8F8F8" : themeType == 1 ? "#292B37" : "#F8F8F8"));
            circlePaint.setColor(Color.parseColor(themeType == 0 ? "#FFFFFF" : themeType == 1 ? "#B8B8B8" : "#FFFFFF"));
            canvas.drawCircle(mSlopX, height - innerCircleRadius, innerCircleRadius, circlePaint);
            canvas.restore();

            if (newBitmapLine != null) {
                // The marker's top is placed at the plot top; since its height equals
                // itemMaxHeight, it reaches down to the baseline.
                canvas.drawBitmap(newBitmapLine, mSlopX, height * itemBottomPositionPercent - itemMaxHeight, linePaint);
            }
        }
    }

    /**
     * Draws the data in sorted key order on top of the grid. It needs rectFs from the current
     * onDraw, which it indexes by key. For each point, it maps value1 (and value2 in BP_TYPE) to y
     * with baseline-(v-itemMinValue)*itemMaxHeight/(itemMaxValue-itemMinValue).
     */
    private void drawLineChart(Canvas canvas) {
        if (datas != null && !datas.isEmpty()) {
            Set<Integer> keySet = datas.keySet();

            List<Integer> keys = new ArrayList<>(keySet);

            // Map iteration order is not defined, so the keys are sorted to make each segment join
            // a point to its right-hand neighbour.
            Collections.sort(keys);
            for (int i = 0; i < keys.size(); i++) {
                BarChartEntry chartEntry = datas.get(keys.get(i));
                int val = keys.get(i);
                float value1 = chartEntry.getValue1();
                float value2 = chartEntry.getValue2();
                if (showType == HR_TYPE) {
                    // Example: baseline 312, plot height 240 and range 0..140 put value 70 at
                    // 312-70*240/140 = 192.
                    rectFs[val].top = height * itemBottomPositionPercent - ((value1 - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue);
                    circlePaint.setColor(circleColor);
                    if (i < keys.size() - 1) {
                        //画折线图
                        linePaint.setStrokeWidth(5);
                        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        linePaint.setStrokeJoin(Paint.Join.ROUND);
                        linePaint.setStrokeCap(Paint.Cap.ROUND);

                        Path phasePath = new Path();
                        phasePath.moveTo(rectFs[val].left + circleRadius, rectFs[val].top);
                        if ((height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue)) - rectFs[val].top > 0) {

                            // The control point's x works out to the next slot's centre and its y
                            // to the next point's y. The control point is the end point itself, so
                            // the segment is drawn as a straight line.
                            phasePath.quadTo(rectFs[val].left + circleRadius + (rectFs[keys.get((i+1))].left - rectFs[val].left), rectFs[val].top + (height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue) - rectFs[val].top), rectFs[keys.get((i+1))].left + circleRadius, height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue));
                        }else{
                            phasePath.quadTo(rectFs[val].left + circleRadius + (rectFs[keys.get((i+1))].left - rectFs[val].left), rectFs[val].top + (height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue) - rectFs[val].top), rectFs[keys.get((i+1))].left + circleRadius, height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue));
                        }
                        canvas.drawPath(phasePath, linePaint);

                    }
                    // The selected point gets a circle 1.2 times larger. Other points get circles
                    // only when isBT is set.
                    if (!isSport) {
                        if (selectedItemPosition == val) {
                            canvas.drawCircle(rectFs[val].left + circleRadius, rectFs[val].top, circleRadius * 1.2f, circlePaint);
                        }else if(isBT){
                            canvas.drawCircle(rectFs[val].left + circleRadius, rectFs[val].top, circleRadius, circlePaint);

                        }
                    }
                } else if (showType == BP_TYPE) {
                    // In BP_TYPE the rectangle spans from the value1 point (top) to the value2
                    // point (bottom), and each end gets a circle in its own colour.
                    rectFs[val].top = height * itemBottomPositionPercent - ((value1 - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue);
                    rectFs[val].bottom = height * itemBottomPositionPercent - ((value2 - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue);
                    circlePaint.setColor(circleColor);
                    canvas.drawCircle(rectFs[val].left + circleRadius, rectFs[val].top, circleRadius, circlePaint);
                    circlePaint.setColor(circleColor2);
                    canvas.drawCircle(rectFs[val].left + circleRadius, rectFs[val].bottom, circleRadius, circlePaint);

                    if(i < keys.size() - 1){
                        //画线条
                        linePaint.setStrokeWidth(3);
                        linePaint.setStyle(Paint.Style.STROKE);
                        linePaint.setStrokeJoin(Paint.Join.ROUND);
                        linePaint.setStrokeCap(Paint.Cap.ROUND);
                        Path phasePath = new Path();
                        linePaint.setColor(lineChartColor);
                        phasePath.moveTo(rectFs[val].left + circleRadius, rectFs[val].top);
                        // Here the control point sits halfway across the gap, at the next point's
                        // height, so the segment bends before reaching the next point. The value2
                        // series below uses the same shape with lineChartColor2.
                        phasePath.quadTo(rectFs[val].left + circleRadius+(rectFs[keys.get((i+1))].left - rectFs[val].left)*0.5f,(height * itemBottomPositionPercent - (datas.get(keys.get((i + 1))).getValue1() - itemMinValue) * itemMaxHeight / (itemMaxValue - itemMinValue)),rectFs[keys.get((i+1))].left+circleRadius,height * itemBottomPositionPercent - (datas.get(keys.get((i + 1))).getValue1() - itemMinValue) * itemMaxHeight / (itemMaxValue - itemMinValue));
                        canvas.drawPath(phasePath, linePaint);

                        Path phasePath2 = new Path();
                        linePaint.setColor(lineChartColor2);
                        phasePath2.moveTo(rectFs[val].left + circleRadius, rectFs[val].bottom);
                        phasePath2.quadTo(rectFs[val].left + circleRadius + (rectFs[keys.get((i+1))].left - rectFs[val].left)*0.5f,(height * itemBottomPositionPercent - (datas.get(keys.get((i + 1))).getValue2() - itemMinValue) * itemMaxHeight / (itemMaxValue - itemMinValue)),rectFs[keys.get((i+1))].left+circleRadius,height * itemBottomPositionPercent - (datas.get(keys.get((i + 1))).getValue2() - itemMinValue) * itemMaxHeight / (itemMaxValue - itemMinValue));
                        canvas.drawPath(phasePath2, linePaint);
                    }

                    if (selectedItemPosition == val) {
                        // The connector between the two points is drawn only when they are more
                        // than 2*circleRadius apart vertically, so it never shows between
                        // overlapping circles.
                        if (rectFs[val].top + circleRadius < rectFs[val].bottom - circleRadius) {
                            linePaint.setStrokeWidth(2);
                            canvas.drawLine(rectFs[val].left + circleRadius, rectFs[val].top, rectFs[val].left + circleRadius, rectFs[val].bottom, linePaint);
                        }
                    } else {
                        // Points that are not selected get a smaller dot of radius circleRadius-4
                        // drawn inside, which turns each point into a ring.
                        if (themeType == 0)
                            circlePaint.setColor(Color.parseColor("#FFFFFF"));
                        else
                            circlePaint.setColor(Color.parseColor("#B8B8B8"));
                        canvas.drawCircle(rectFs[val].left + circleRadius, rectFs[val].top, circleRadius - 4, circlePaint);
                        canvas.drawCircle(rectFs[val].left + circleRadius, rectFs[val].bottom, circleRadius - 4, circlePaint);
                    }
                } else if (showType == WEIGHT_TYPE) {
                    rectFs[val].top = height * itemBottomPositionPercent - ((value1 - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue);
                    // A single entry has no segment to draw, so only then is a circle drawn. With
                    // two or more entries, only straight segments are drawn, and no circles.
                    if (datas.size() == 1) {
                        circlePaint.setColor(circleColor);
                        canvas.drawCircle(rectFs[val].left + circleRadius, rectFs[val].top, circleRadius, circlePaint);
                    } else if (i < keys.size() - 1) {
                        linePaint.setStrokeWidth(3);
                        canvas.drawLine(rectFs[val].left + circleRadius, rectFs[val].top, rectFs[keys.get(i + 1)].left + circleRadius, height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue), linePaint);
                    }
                }
            }
        }
    }

    /**
     * Fills the area under the HR_TYPE curve and draws the point circles under the lines from
     * drawLineChart. It only acts in HR_TYPE, sets rectFs tops the same way drawLineChart does,
     * and collects the fill into one Path that is painted when the last key is reached.
     */
    private void drawLineChart2(Canvas canvas) {
        if (datas != null && !datas.isEmpty()) {
            Set<Integer> keySet = datas.keySet();

            List<Integer> keys = new ArrayList<>(keySet);

            Collections.sort(keys);
            Path path=new Path();
            for (int i = 0; i < keys.size(); i++) {
                BarChartEntry chartEntry = datas.get(keys.get(i));
                int val = keys.get(i);
                float value1 = chartEntry.getValue1();
                float value2 = chartEntry.getValue2();
                if (showType == HR_TYPE) {
                    rectFs[val].top = height * itemBottomPositionPercent - ((value1 - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue);
                    circlePaint.setColor(circleColor);
                    if (i < keys.size() - 1) {
                        //画折线图
                        linePaint.setStrokeWidth(5);
                        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        linePaint.setStrokeJoin(Paint.Join.ROUND);
                        linePaint.setStrokeCap(Paint.Cap.ROUND);
                        rectPaint.setStrokeWidth(3);
                        rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);

                        Path phasePath = new Path();
                        //添加填充色路径
                        if (!isBT) {
                            path.moveTo(rectFs[val].left + circleRadius, rectFs[val].top);
                        }
                        phasePath.moveTo(rectFs[val].left + circleRadius, rectFs[val].top);
                        if ((height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue)) - rectFs[val].top > 0) {
                            if (!isBT) {
                                Log.d("心率曲线长度", "drawLineChart2:rectFs: " + rectFs.length + " -- keyList:" + keys.size() + " -- datas:" + datas.size());
                                // The quad's control point equals the next point, as in
                                // drawLineChart, so the top edge of the fill matches the drawn
                                // line.
                                path.quadTo(rectFs[val].left + circleRadius + (rectFs[keys.get((i + 1))].left - rectFs[val].left), rectFs[val].top + (height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue) - rectFs[val].top), rectFs[keys.get((i + 1))].left + circleRadius, height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue));
                            }
                        } else {
                            if (!isBT) {
                                path.quadTo(rectFs[val].left + circleRadius + (rectFs[keys.get((i + 1))].left - rectFs[val].left), rectFs[val].top + (height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue) - rectFs[val].top), rectFs[keys.get((i + 1))].left + circleRadius, height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue));
                            }
                        }
                        if (!isBT) {
                            // The subpath goes down from the next point to the baseline at the
                            // next slot centre (right-circleRadius equals the centre x), then back
                            // along the baseline to the current slot centre.
                            path.lineTo(rectFs[keys.get(i + 1)].left + circleRadius, height * itemBottomPositionPercent - ((datas.get(keys.get(i + 1)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue));
                            path.lineTo(rectFs[keys.get(i + 1)].right - circleRadius, rectFs[keys.get(i + 1)].bottom);
                            path.lineTo(rectFs[keys.get(i)].right - circleRadius, rectFs[keys.get(i)].bottom);
                        }

                    } else {
                        //isBT为true时不绘制填充背景
                        if (!isBT) {
                            // The last key has no segment of its own, so it is where the collected
                            // path is closed and filled in one draw.
                            path.close();
                            //设置填充一个线性渐变(LinearGradient)的背景色
                            rectPaint.setShader(new LinearGradient(rectFs[0].left + circleRadius, rectFs[0].top + circleRadius, rectFs[0].left + circleRadius, rectFs[keys.get(i)].bottom, 0x90FDC5D0, 0xCFFFFFFF, Shader.TileMode.CLAMP));
                            canvas.drawPath(path, rectPaint);
                            Log.d("心率高度", "drawLineChart: " + rectFs[keys.get(i)].bottom + " -- " + (rectFs[0].left + circleRadius) + " -- " + (rectFs[keys.get(i)].left + circleRadius) + " -- " + (rectFs[0].top + circleRadius) + " -- " + (height * itemBottomPositionPercent - ((datas.get(keys.get(i)).getValue1() - itemMinValue) * itemMaxHeight) / (itemMaxValue - itemMinValue)) + " -- " + height);
                        }

                    }
                    // These circles match the ones drawLineChart draws at the same spots
                    // afterwards.
                    if (!isSport) {
                        if (selectedItemPosition == val) {
                            canvas.drawCircle(rectFs[val].left + circleRadius, rectFs[val].top, circleRadius * 1.2f, circlePaint);
                        }else if(isBT) {
                            canvas.drawCircle(rectFs[val].left + circleRadius, rectFs[val].top, circleRadius, circlePaint);
                        }
                    }
                }
            }
        }
    }

    //设置y轴label
    private void setYLables() {

        // Builds yLabelCount evenly spaced labels from itemMinValue upward. With a range of 0..100
        // and 5 labels, split is 25 and the labels are 0, 25, 50, 75, 100. Integer division drops
        // any remainder, which is why setDatas first rounds itemMaxValue to a multiple.
        if (isDrawYGridLines && yLabelCount > 1) {

            ySpaceHeight = itemMaxHeight / (yLabelCount - 1);
            //根据yLabelCount分段，计算每段的步长
            int split = (itemMaxValue - itemMinValue) / (yLabelCount - 1);

            yLabels = new String[yLabelCount];
            for (int i = 0; i < yLabelCount; i++) {
                yLabels[i] = String.valueOf((i * split) + itemMinValue);
                //赋值y轴label的最宽值
                if (getTextWidth(yLabels[i]) > yLabelWidth)
                    yLabelWidth = getTextWidth(yLabels[i]) + 15;
            }

        }
    }

    /**
     * Measures with textPaint's current text size. It returns 0 when textPaint is not yet created,
     * because the empty Rect keeps zero width.
     */
    private int getTextWidth(String text) {
        Rect rect = new Rect();
        if (textPaint != null) {
            textPaint.getTextBounds(text, 0, text.length(), rect);
        }
        return rect.width();
    }

    private int getTextHeight(String text) {
        Rect rect = new Rect();
        if (textPaint != null) {
            textPaint.getTextBounds(text, 0, text.length(), rect);
        }
        return rect.height();
    }

    /**
     * Stores the map by reference and asks for a redraw. With auto scaling on and isBT off, it
     * raises itemMaxValue to cover the largest value1 and rounds it so that the Y steps come out
     * as whole multiples of 5. itemMaxValue only ever goes up here, even if later data is smaller.
     */
    public void setDatas(Map<Integer,BarChartEntry> datas) {
        this.datas = datas;

        if (isAutoChangeMaxValue && datas != null && !datas.isEmpty()) {
            //找到集合中的最大的高度，用来算y轴的间隔高度
            if (!isBT) {
                for (BarChartEntry chartEntry : datas.values()) {

                    // The value is truncated to int before comparing, so 123.9 counts as 123.
                    if (((int) chartEntry.getValue1()) > itemMaxValue)
                        itemMaxValue = (int) chartEntry.getValue1();
                }

                // First the range is rounded up to a multiple of yLabelCount-1. For example, a max
                // of 123 with min 0 and 5 labels: 123%4 is 3, so the max becomes (30+1)*4 = 124.
                if ((itemMaxValue - itemMinValue) % (yLabelCount - 1) != 0)
                    itemMaxValue = ((itemMaxValue - itemMinValue) / (yLabelCount - 1) + 1) * (yLabelCount - 1) + itemMinValue;

                //定义y轴每段的步长为5的倍数
                if (((itemMaxValue - itemMinValue) / (yLabelCount - 1)) % 5 != 0) {
                    int step = (((itemMaxValue - itemMinValue) / (yLabelCount - 1)) / 5 + 1) * 5;
                    itemMaxValue = step * (yLabelCount - 1) + itemMinValue;
                }
            }
            setYLables();

        }
        invalidate();
    }

    /**
     * Recomputes itemWidth from the last measured width. rectFs keeps its old length until the
     * next onDraw, and this method does not call invalidate itself.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        itemWidth = (width - paddingLeft - paddingRight - yLabelWidth) * 1.0f / itemCount;
    }

    /**
     * Moves the marker to the slot without notifying the listener and without calling invalidate;
     * it uses itemWidth and newBitmapLineWidth from the last measure.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
        //设置拖拽选中位置跟选中线位置相同
        mSlopX = paddingLeft + itemWidth / 2f + (selectedItemPosition * itemWidth) - (newBitmapLineWidth / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One tracker is created lazily and kept for the view's lifetime; onDetachedFromWindow
        // releases it.
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A press counts as grabbing the handle when it lands within 2*outerCircleRadius
                // of mSlopX horizontally and inside the bottom 2*outerCircleRadius pixels of the
                // view.
                if (downX >= mSlopX - (outerCircleRadius * 2) && downX <= mSlopX + (outerCircleRadius * 2) && downY >= height - (outerCircleRadius * 2)) {
                    isDragCircle = true;
                }
                // 请求父View不拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                // 按下时也按拖拽处理当前位置

            case MotionEvent.ACTION_MOVE:
                // ACTION_DOWN falls through to here, so a press on the handle moves it right away.
                if (isDragCircle) {
                    float x = event.getX();
                    mSlopX = x;
                    // The marker is clamped between the first slot's centre and the last
                    // selectable slot's centre, each minus half the marker width. DAY_TYPE stops
                    // one slot earlier, so with 25 slots the last reachable slot is 23.
                    if (x < paddingLeft + itemWidth / 2f - newBitmapLineWidth / 2) {
                        mSlopX = paddingLeft + itemWidth / 2f - newBitmapLineWidth / 2;
                    } else if (x > paddingLeft + itemWidth / 2f + (itemWidth * (itemCount - (dateType == DAY_TYPE ? 2 : 1))) - newBitmapLineWidth / 2) {
                        mSlopX = paddingLeft + itemWidth / 2f + (itemWidth * (itemCount - (dateType == DAY_TYPE ? 2 : 1))) - newBitmapLineWidth / 2;
                    }
                    // While dragging, the selection changes only when the marker's left x falls
                    // inside a slot rectangle's 2*circleRadius span. Between those spans, the
                    // previous selection stays.
                    getSelectedPosition(mSlopX);
                }
                break;

            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                // The units argument of 1000 makes getXVelocity return pixels per second, which
                // matches SLIDING_XVELOCITY.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                float moveX = upX - downX;
                float moveY = event.getY() - downY;

                if (isDragCircle) {
                    isDragCircle = false;
                    // Releasing a drag snaps the marker to the slot whose full-width range
                    // contains the release x.
                    modifyX(upX);
                } else if (Math.abs(moveX) > Math.abs(moveY)) {
                    // A gesture that is not a drag and is more horizontal than vertical becomes a
                    // swipe once it travels over 200 px or moves faster than 50 px/s. A rightward
                    // swipe passes true to the linked TimeClickView.
                    if (Math.abs(moveX) > SLIDING_DISTANCE_X || Math.abs(velocity) > SLIDING_XVELOCITY) {
                        if (timeClickView != null) timeClickView.setSelectedPositionChange(moveX > 0);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragCircle = false;
                break;
        }
        // All events are consumed, so clicks and long presses set on this view never fire.
        return true;
    }

    /**
     * Snaps to the slot whose range, centre plus or minus itemWidth/2, contains x. A point exactly
     * on a shared boundary matches both neighbouring slots, and the later slot wins because the
     * loop does not stop early. The listener is called only when the slot index changes.
     */
    private void modifyX(float x) {
        if (rectFs == null || rectFs.length == 0) return;
        //滑动松开，x对齐间隔
        for (int i = 0; i < rectFs.length; i++) {
            if (x >= rectFs[i].left + circleRadius - (itemWidth / 2) && x <= rectFs[i].right - circleRadius + (itemWidth / 2)) {
                mSlopX = rectFs[i].left + circleRadius - newBitmapLineWidth / 2;
                if (selectedItemPosition != i) {
                    selectedItemPosition = i;
                    if (onChartValueSelectedListener != null) {
                        if (datas != null)
                            onChartValueSelectedListener.onValueSelected(i, datas.get(i));
                        else
                            onChartValueSelectedListener.onValueSelected(i, null);
                    }
                }
            }
        }
        invalidate();
    }

    /**
     * Like modifyX, but it matches only the narrow rectangle span and does not move mSlopX; the
     * drag code has already set it.
     */
    private void getSelectedPosition(float x) {
        if (rectFs == null || rectFs.length == 0) return;

        for (int i = 0; i < rectFs.length; i++) {
            if (x >= rectFs[i].left && x <= rectFs[i].right) {
                if (selectedItemPosition != i) {
                    selectedItemPosition = i;
                    if (onChartValueSelectedListener != null) {
                        if (datas != null)
                            onChartValueSelectedListener.onValueSelected(i, datas.get(i));
                        else
                            onChartValueSelectedListener.onValueSelected(i, null);
                    }
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tracker is released here, and onTouchEvent creates a new one if touches arrive
        // again.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The linked view receives swipe directions from ACTION_UP; with no linked view, swipes are
     * ignored.
     */
    public void setupWithTimeClick(TimeClickView timeClickView) {
        this.timeClickView = timeClickView;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener onChartValueSelectedListener) {
        this.onChartValueSelectedListener = onChartValueSelectedListener;
    }

    /**
     * index is the slot index; entry is the map's value for that index and can be null.
     */
    public interface OnChartValueSelectedListener {
        void onValueSelected(int index, BarChartEntry entry);
    }
}
