/*
 * Draws a horizontal sleep-stage chart: each SleepModel becomes a bar whose width is its
 * sleep_time in minutes and whose height on screen depends on its sleep_type. A draggable bitmap
 * line with a round knob at the bottom marks one bar, and the selected bar is painted
 * semi-transparent. onMeasure sizes the bar levels and scales the line bitmap, setDatas stores the
 * list and asks for a redraw, and onDraw rebuilds rectFs, which the touch code then reads for hit
 * tests. A drag moves the marker and a release snaps it to a bar and reports the change through
 * OnChartValueSelectedListener. A fast or long horizontal swipe that is not a drag is passed on to
 * a TimeClickView.
 */
package com.belnono.widget.view;

import android.content.Context;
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
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.SleepModel;
import com.belnono.util.BitmapUtils;
import com.belnono.util.ConvertUtils;
import com.belnono.util.TimeUtils;

import java.util.List;

public class SleepTimeSlotDetailView extends View {

    /**
     * Raw MeasureSpec sizes, so under an AT_MOST spec these hold the largest size the parent
     * allows rather than a content size.
     */
    private int width;

    private int height;

    /**
     * item所占的最大高度(相对于整个View的高度)
     */
    private float itemMaxHeightPercent = 0.6f;

    private int paddingLeft;

    private int paddingRight;

    /**
     * item底部的位置(起始位置,相对于整个View的位置)
     */
    private float itemBottomPositionPercent = 0.78f;

    /**
     * 曲线开始的距离
     */
    private float YUAN_JIAO = 20;

    /**
     * Takes YUAN_JIAO's starting value of 20 px when the object is built, and onDraw never changes
     * it, so each fillet always reaches 20 px up and down the bar edge while only its horizontal
     * reach is capped.
     */
    private float YUAN_JIAO_TOP = YUAN_JIAO;

    /**
     * One twentieth of itemMaxHeight, and every bar level and the bar thickness (entityHeight, two
     * units) are multiples of it.
     */
    private float spaceHeight;

    /**
     * 画笔
     */
    private Paint rectPaint, rectPaint2, linePaint, textPaint, circlePaint;

    /**
     * Gap in px between the baseline and the bottom of the start and end time labels.
     */
    private float xLabelOffsetY;

    private List<SleepModel> sleepModels;

    /**
     * Bar bounds from the latest onDraw, one per model and in list order; the touch methods use
     * them for clamping and hit tests, so they stay stale or null until a draw has run.
     */
    private RectF[] rectFs;

    private String fall_asleep_time_str, wakeup_time_str;

    private OnChartValueSelectedListener onChartValueSelectedListener;

    private VelocityTracker velocityTracker;

    /**
     * Minimum horizontal travel in px for a release to count as a swipe.
     */
    private static final int SLIDING_DISTANCE_X = 200;

    /**
     * Minimum horizontal speed in px per second (the tracker is computed per 1000 ms) for a
     * release to count as a swipe.
     */
    private static final int SLIDING_XVELOCITY = 50;

    private TimeClickView timeClickView;

    /**
     * Pointer position at ACTION_DOWN, compared with the position at ACTION_UP to tell a swipe
     * from a vertical move.
     */
    private float downX = 0f;

    private float downY = 0f;

    private boolean isDragCircle = false;//判断是否拖动中心距离

    /**
     * Index of the highlighted bar; it starts at 0 and setDatas does not reset it.
     */
    private int selectedItemPosition;

    /**
     * X of the line bitmap's left edge, which is also the centre x of the knob circles; touch code
     * moves it and onDraw only sets it on the first draw after new data.
     */
    private float mSlopX;
    private float itemMaxHeight;
    private float newBitmapLineWidth;//bitmapLine缩放后的宽度
    private float entityHeight;

    private Bitmap bitmapLine;
    private Bitmap newBitmapLine;

    /**
     * 圆形半径
     */
    private float outerCircleRadius;//圆环的外环

    private float innerCircleRadius;//圆环的内环

    /**
     * Set by setDatas so the next onDraw places the marker over the first bar once, leaving later
     * positions to touch handling.
     */
    private boolean isFirstDraw;

    private int themeType;

    public SleepTimeSlotDetailView(Context context) {
        this(context, null);
    }

    public SleepTimeSlotDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, so every instance gets the dp-based
     * radii, the decoded line bitmap, the label suffixes and the theme-based divider colour.
     */
    public SleepTimeSlotDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        xLabelOffsetY = ConvertUtils.dp2px(context, 9f);
        innerCircleRadius = ConvertUtils.dp2px(context, 10f);
        outerCircleRadius = ConvertUtils.dp2px(context, 15f);
        bitmapLine = BitmapFactory.decodeResource(getResources(), R.drawable.icon_sleep_line);
        fall_asleep_time_str = context.getString(R.string.fall_asleep_time);
        wakeup_time_str = getContext().getString(R.string.wakeup_time);
        themeType = AppApplication.getInstance().themeType;
        // Any themeType other than 0, 1 or 2 leaves lineColor at its default 0.
        if (themeType == 0) {
            lineColor = context.getResources().getColor(R.color.dividerColor);
        } else if (themeType == 1) {
            lineColor = context.getResources().getColor(R.color.dividerColor_night);
        } else if (themeType == 2) {
            lineColor = context.getResources().getColor(R.color.dividerColor_red);
        }
        // Must run after lineColor is chosen, because linePaint copies the colour at creation
        // time.
        initPaint();
    }

    /**
     * Creates the paints once; onDraw only changes colours and the gradient shader on them.
     */
    private void initPaint() {
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);

        rectPaint2 = new Paint();
        rectPaint2.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(lineColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#B8B8B8"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ConvertUtils.sp2px(getContext(), 12f));

        //设置圆形的画笔
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Derives all vertical sizes from the measured height; for example a height of 500 gives
     * itemMaxHeight 300, spaceHeight 15 and entityHeight 30.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        itemMaxHeight = height * itemMaxHeightPercent;
        spaceHeight = (height * itemMaxHeightPercent) / 20;
        entityHeight = spaceHeight * 2;
        // Scales the line bitmap to itemMaxHeight while keeping its aspect ratio, e.g. a 6x120
        // bitmap with itemMaxHeight 300 becomes 15 px wide; this runs on every measure pass.
        if (bitmapLine != null && itemMaxHeight > 0) {
            float bw = bitmapLine.getWidth();
            float bh = bitmapLine.getHeight();
            newBitmapLineWidth = bw * (itemMaxHeight / bh);
            //按新的宽高缩放原图
            newBitmapLine = BitmapUtils.scaleImage(bitmapLine, (int) newBitmapLineWidth, (int) itemMaxHeight);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Nothing is drawn for a null or empty list, and rectFs is left as it was.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sleepModels == null || sleepModels.isEmpty()) {
            return;
        }
        long startTime = sleepModels.get(0).getTimeInMillis();
        // The chart ends where the last segment ends: its start time plus its sleep_time minutes
        // converted to milliseconds.
        long endTime = sleepModels.get(sleepModels.size() - 1).getTimeInMillis() + sleepModels.get(sleepModels.size() - 1).getSleep_time() * 60 * 1000;
        String start_time_str = TimeUtils.getHHmm(startTime) + fall_asleep_time_str;
        String end_time_str = TimeUtils.getHHmm(endTime) + wakeup_time_str;
        // Counts minutes inclusively; for example 23:00 to 07:00 is 480 minutes plus 1, giving
        // 481, and a chart width of 962 px then gives 2 px per minute.
        long duration = (endTime - startTime) / 1000 / 60 + 1;
        float spacePerMinute = (width - paddingLeft - paddingRight) * 1.0f / duration;
        rectFs = new RectF[sleepModels.size()];
        int[] sleepTypes = new int[sleepModels.size()];
        for (int i = 0; i < sleepModels.size(); i++) {
            sleepTypes[i] = sleepModels.get(i).getSleep_type();
        }
        // Bars are placed by adding up sleep_time values from the left padding, not by each
        // model's own timestamp.
        for (int i = 0; i < sleepModels.size(); i++) {
            // Resets the fillet width to 20 px for every bar, because a narrow earlier bar may
            // have capped it.
            YUAN_JIAO = 20;
            SleepModel sleepModel = sleepModels.get(i);
            int sleep_type = sleepModel.getSleep_type();
            int sleep_time = sleepModel.getSleep_time();
            rectFs[i] = new RectF();
            if (i == 0) {
                rectFs[i].left = paddingLeft;
            } else {
                // Each bar starts at the previous bar's right edge, so bars touch with no gaps.
                rectFs[i].left = rectFs[i - 1].right;
            }
            rectFs[i].right = rectFs[i].left + sleep_time * spacePerMinute;
            // The baseline and both end labels do not depend on i, so each pass of the loop draws
            // them again at the same place.
            canvas.drawLine(paddingLeft, height * itemBottomPositionPercent, width - paddingRight, height * itemBottomPositionPercent, linePaint);
            // textPaint centres text on x, so adding half the text width puts the label's left
            // edge on the left padding; the end label is aligned to the right padding the same
            // way.
            canvas.drawText(start_time_str, paddingLeft + getTextWidth(start_time_str) / 2, height * itemBottomPositionPercent + getTextHeight(start_time_str) + xLabelOffsetY, textPaint);
            canvas.drawText(end_time_str, width - paddingRight - getTextWidth(end_time_str) / 2, height * itemBottomPositionPercent + getTextHeight(end_time_str) + xLabelOffsetY, textPaint);

            //睡眠类型(唤醒0，微点1，浅睡2，深睡3)
            if (sleep_type == 1) {//微点
                // The selected bar uses the same colour with an 0x88 alpha prefix; the others are
                // opaque.
                if (selectedItemPosition == i) {
                    rectPaint.setColor(Color.parseColor("#88BD52DC"));
                } else {
                    rectPaint.setColor(Color.parseColor("#BD52DC"));
                }
                rectFs[i].bottom = height * itemBottomPositionPercent - spaceHeight * 4;
            } else if (sleep_type == 2) {//浅睡
                if (selectedItemPosition == i) {
                    rectPaint.setColor(Color.parseColor("#88FA8479"));
                } else {
                    rectPaint.setColor(Color.parseColor("#FA8479"));
                }
                rectFs[i].bottom = height * itemBottomPositionPercent - spaceHeight * 8;
            } else if (sleep_type == 3) {//深睡
                if (selectedItemPosition == i) {
                    rectPaint.setColor(Color.parseColor("#888B2DD2"));
                } else {
                    rectPaint.setColor(Color.parseColor("#8B2DD2"));
                }
                rectFs[i].bottom = height * itemBottomPositionPercent;
            } else {//唤醒
                if (selectedItemPosition == i) {
                    rectPaint.setColor(Color.parseColor("#88FAB416"));
                } else {
                    rectPaint.setColor(Color.parseColor("#FAB416"));
                }
                rectFs[i].bottom = height * itemBottomPositionPercent - spaceHeight * 12;
            }
            // Bottoms sit 0, 4, 8 or 12 spaceHeight units above the baseline for types 3, 1, 2 and
            // all others; with height 500 (baseline 390, unit 15) a type 0 bar spans y 180 to 210
            // and a type 3 bar spans 360 to 390.
            rectFs[i].top = rectFs[i].bottom - entityHeight;
            //画曲线
            if (sleepModels.size() > 1) {
                // Bars with neighbours on both sides get a fillet on each side; the first and last
                // bars below get one on their inner side only, and a single bar gets none.
                if (i < sleepModels.size() - 1 && i > 0) {//中间部分的实体
                    // Caps the fillet at half the bar width so the left and right fillets of a
                    // short bar cannot cross; a 10 px bar gets a fillet 5 px wide.
                    if (YUAN_JIAO > (rectFs[i].right - rectFs[i].left) * 0.5f) {//圆角不超过实体宽度的一半
                        YUAN_JIAO = (rectFs[i].right - rectFs[i].left) * 0.5f;
                    }
                    // When the next bar is drawn higher, the fillet goes on the top-right corner,
                    // otherwise on the bottom-right corner, so it flares toward where the step
                    // goes.
                    if (getUpOrDown(sleep_type, sleepTypes[i + 1])) {
                        //上减下 画右边的上曲线
                        Path path = new Path();
                        // Two cubics run from 20 px above the corner in to the corner level
                        // YUAN_JIAO px inside the edge, then back out to 20 px below, and lineTo
                        // closes the shape; the filled shape is a spur on the edge at that corner.
                        path.moveTo(rectFs[i].right, rectFs[i].top - YUAN_JIAO_TOP);
                        path.cubicTo(rectFs[i].right, rectFs[i].top - YUAN_JIAO_TOP, rectFs[i].right, rectFs[i].top, rectFs[i].right - YUAN_JIAO, rectFs[i].top);
                        path.cubicTo(rectFs[i].right - YUAN_JIAO, rectFs[i].top, rectFs[i].right, rectFs[i].top, rectFs[i].right, rectFs[i].top + YUAN_JIAO_TOP);
                        path.lineTo(rectFs[i].right, rectFs[i].top - YUAN_JIAO_TOP);
                        canvas.drawPath(path, rectPaint);
                    } else {
                        //下减上 画右下曲线
                        Path path = new Path();
                        path.moveTo(rectFs[i].right, rectFs[i].bottom - YUAN_JIAO_TOP);
                        path.cubicTo(rectFs[i].right, rectFs[i].bottom - YUAN_JIAO_TOP, rectFs[i].right, rectFs[i].bottom, rectFs[i].right - YUAN_JIAO, rectFs[i].bottom);
                        path.cubicTo(rectFs[i].right - YUAN_JIAO, rectFs[i].bottom, rectFs[i].right, rectFs[i].bottom, rectFs[i].right, rectFs[i].bottom + YUAN_JIAO_TOP);
                        path.lineTo(rectFs[i].right, rectFs[i].bottom - YUAN_JIAO_TOP);
                        canvas.drawPath(path, rectPaint);
                    }
                    // The same test against the previous bar picks the top-left or bottom-left
                    // corner.
                    if (getUpOrDown(sleep_type, sleepTypes[i - 1])) {
                        //上减下 画左边的曲线
                        Path path = new Path();
                        path.moveTo(rectFs[i].left, rectFs[i].top - YUAN_JIAO_TOP);
                        path.cubicTo(rectFs[i].left, rectFs[i].top - YUAN_JIAO_TOP, rectFs[i].left, rectFs[i].top, rectFs[i].left + YUAN_JIAO, rectFs[i].top);
                        path.cubicTo(rectFs[i].left + YUAN_JIAO, rectFs[i].top, rectFs[i].left, rectFs[i].top, rectFs[i].left, rectFs[i].top + YUAN_JIAO_TOP);
                        path.lineTo(rectFs[i].left, rectFs[i].top - YUAN_JIAO_TOP);
                        canvas.drawPath(path, rectPaint);
                        // The connector fades from this bar's current colour to the colour of the
                        // previous bar's type; a type outside 0 to 3 leaves the gradient null, and
                        // setShader(null) then removes any shader left from an earlier bar.
                        LinearGradient linearGradient = null;
                        //(x0, y0, x1, y1, color0, color1, tile)
                        if (sleepTypes[i - 1] == 0) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xFAB416, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 1) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xBD52DC, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 2) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xFA8479, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 3) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0x8B2DD2, Shader.TileMode.CLAMP);
                        }
                        // With the previous bar higher, the line runs from this bar's top-left to
                        // the previous bar's bottom-right, inset 1 px on each side.
                        rectPaint2.setShader(linearGradient);
                        //画与前一个实体的连接线
                        canvas.drawLine(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint2);
                    } else {
                        //下减上 画左下曲线
                        Path path = new Path();
                        path.moveTo(rectFs[i].left, rectFs[i].bottom - YUAN_JIAO_TOP);
                        path.cubicTo(rectFs[i].left, rectFs[i].bottom - YUAN_JIAO_TOP, rectFs[i].left, rectFs[i].bottom, rectFs[i].left + YUAN_JIAO, rectFs[i].bottom);
                        path.cubicTo(rectFs[i].left + YUAN_JIAO, rectFs[i].bottom, rectFs[i].left, rectFs[i].bottom, rectFs[i].left, rectFs[i].bottom + YUAN_JIAO_TOP);
                        path.lineTo(rectFs[i].left, rectFs[i].bottom - YUAN_JIAO_TOP);
                        canvas.drawPath(path, rectPaint);
                        LinearGradient linearGradient = null;
                        //(x0, y0, x1, y1, color0, color1, tile)
                        if (sleepTypes[i - 1] == 0) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xFAB416, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 1) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xBD52DC, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 2) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xFA8479, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 3) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0x8B2DD2, Shader.TileMode.CLAMP);
                        }
                        // Here the previous bar is lower, so the connector drawn next runs from
                        // this bar's bottom-left to the previous bar's top-right.
                        rectPaint2.setShader(linearGradient);
                        //画与前一个实体的连接线
                        canvas.drawLine(rectFs[i].left + 1, rectFs[i].bottom, rectFs[i - 1].right - 1, rectFs[i - 1].top, rectPaint2);
                    }
                } else if (i == 0) {
                    // The first bar only has a right neighbour, so only its right fillet is drawn.
                    if (YUAN_JIAO > (rectFs[i].right - rectFs[i].left) * 0.5f) {
                        YUAN_JIAO = (rectFs[i].right - rectFs[i].left) * 0.5f;
                    }
                    if (getUpOrDown(sleep_type, sleepTypes[i + 1])) {
                        //上减下 画右边的上曲线
                        Path path = new Path();
                        path.moveTo(rectFs[i].right, rectFs[i].top - YUAN_JIAO_TOP);
                        path.cubicTo(rectFs[i].right, rectFs[i].top - YUAN_JIAO_TOP, rectFs[i].right, rectFs[i].top, rectFs[i].right - YUAN_JIAO, rectFs[i].top);
                        path.cubicTo(rectFs[i].right - YUAN_JIAO, rectFs[i].top, rectFs[i].right, rectFs[i].top, rectFs[i].right, rectFs[i].top + YUAN_JIAO_TOP);
                        path.lineTo(rectFs[i].right, rectFs[i].top - YUAN_JIAO_TOP);
                        canvas.drawPath(path, rectPaint);
                    } else {
                        //下减上 画右下曲线
                        Path path = new Path();
                        path.moveTo(rectFs[i].right, rectFs[i].bottom - YUAN_JIAO_TOP);
                        path.cubicTo(rectFs[i].right, rectFs[i].bottom - YUAN_JIAO_TOP, rectFs[i].right, rectFs[i].bottom, rectFs[i].right - YUAN_JIAO, rectFs[i].bottom);
                        path.cubicTo(rectFs[i].right - YUAN_JIAO, rectFs[i].bottom, rectFs[i].right, rectFs[i].bottom, rectFs[i].right, rectFs[i].bottom + YUAN_JIAO_TOP);
                        path.lineTo(rectFs[i].right, rectFs[i].bottom - YUAN_JIAO_TOP);
                        canvas.drawPath(path, rectPaint);
                    }
                } else if (i == sleepModels.size() - 1) {
                    // The last bar only has a left neighbour, so it gets the left fillet and the
                    // connector to the bar before it.
                    if (YUAN_JIAO > (rectFs[i].right - rectFs[i].left) * 0.5f) {
                        YUAN_JIAO = (rectFs[i].right - rectFs[i].left) * 0.5f;
                    }
                    if (getUpOrDown(sleep_type, sleepTypes[i - 1])) {
                        //上减下 画左边的曲线
                        Path path = new Path();
                        path.moveTo(rectFs[i].left, rectFs[i].top - YUAN_JIAO_TOP);
                        path.cubicTo(rectFs[i].left, rectFs[i].top - YUAN_JIAO_TOP, rectFs[i].left, rectFs[i].top, rectFs[i].left + YUAN_JIAO, rectFs[i].top);
                        path.cubicTo(rectFs[i].left + YUAN_JIAO, rectFs[i].top, rectFs[i].left, rectFs[i].top, rectFs[i].left, rectFs[i].top + YUAN_JIAO_TOP);
                        path.lineTo(rectFs[i].left, rectFs[i].top - YUAN_JIAO_TOP);
                        canvas.drawPath(path, rectPaint);

                        LinearGradient linearGradient = null;
                        //(x0, y0, x1, y1, color0, color1, tile)
                        if (sleepTypes[i - 1] == 0) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xFAB416, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 1) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xBD52DC, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 2) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xFA8479, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 3) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0x8B2DD2, Shader.TileMode.CLAMP);
                        }
                        rectPaint2.setShader(linearGradient);
                        //画与前一个实体的连接线
                        canvas.drawLine(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint2);
                    } else {
                        //下减上 画左下曲线
                        Path path = new Path();
                        path.moveTo(rectFs[i].left, rectFs[i].bottom - YUAN_JIAO_TOP);
                        path.cubicTo(rectFs[i].left, rectFs[i].bottom - YUAN_JIAO_TOP, rectFs[i].left, rectFs[i].bottom, rectFs[i].left + YUAN_JIAO, rectFs[i].bottom);
                        path.cubicTo(rectFs[i].left + YUAN_JIAO, rectFs[i].bottom, rectFs[i].left, rectFs[i].bottom, rectFs[i].left, rectFs[i].bottom + YUAN_JIAO_TOP);
                        path.lineTo(rectFs[i].left, rectFs[i].bottom - YUAN_JIAO_TOP);
                        canvas.drawPath(path, rectPaint);

                        LinearGradient linearGradient = null;
                        //(x0, y0, x1, y1, color0, color1, tile)
                        if (sleepTypes[i - 1] == 0) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xFAB416, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 1) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xBD52DC, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 2) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0xFA8479, Shader.TileMode.CLAMP);
                        } else if (sleepTypes[i - 1] == 3) {
                            linearGradient = new LinearGradient(rectFs[i].left + 1, rectFs[i].top, rectFs[i - 1].right - 1, rectFs[i - 1].bottom, rectPaint.getColor(), 0x8B2DD2, Shader.TileMode.CLAMP);
                        }
                        rectPaint2.setShader(linearGradient);
                        //画与前一个实体的连接线
                        canvas.drawLine(rectFs[i].left + 1, rectFs[i].bottom, rectFs[i - 1].right - 1, rectFs[i - 1].top, rectPaint2);
                    }
                }
            }

            // Logs each bar's bounds on every draw; the rounded bar is drawn after this, on top of
            // the fillets, so only their outer flare stays visible.
            Log.d("睡眠曲线", "onDraw: " + rectFs[i].left + " -- " + rectFs[i].right + " -- " + rectFs[i].top + " -- " + rectFs[i].bottom);

            //绘制实体线
            canvas.drawRoundRect(rectFs[i], YUAN_JIAO - 2, YUAN_JIAO - 2, rectPaint);
        }

        // Centres the marker bitmap on the first bar; e.g. a bar from 40 to 100 with a 14 px
        // bitmap gives mSlopX = 70 - 7 = 63.
        if (isFirstDraw) {
            mSlopX = (rectFs[0].left + rectFs[0].right) / 2 - newBitmapLineWidth / 2;//图片对齐
            isFirstDraw = false;
        }

        // Themes 0 and 2 share the light colours and theme 1 uses the dark ones; the same choice
        // is repeated for the strip fill below.
        circlePaint.setColor(themeType == 0 ? Color.parseColor("#F8F8F8") : themeType == 1 ? Color.parseColor("#292B37") : Color.parseColor("#F8F8F8"));

        // The outer knob circle's centre is one inner radius above the bottom edge, so it reaches
        // past the view bottom.
        canvas.drawCircle(mSlopX, height - innerCircleRadius, outerCircleRadius, circlePaint);

        canvas.save();
        // Restricts drawing to the bottom strip, two inner radii tall; filling it with the
        // background colour covers the lower part of the outer circle, and the inner circle is
        // drawn inside it, so save and restore keep the clip from reaching later draws.
        canvas.clipRect(0, height - innerCircleRadius * 2, width, height);
        canvas.drawColor(themeType == 0 ? Color.parseColor("#F8F8F8") : themeType == 1 ? Color.parseColor("#292B37") : Color.parseColor("#F8F8F8"));
        circlePaint.setColor(themeType == 0 ? Color.parseColor("#FFFFFF") : themeType == 1 ? Color.parseColor("#B8B8B8") : Color.parseColor("#FFFFFF"));
        canvas.drawCircle(mSlopX, height - innerCircleRadius, innerCircleRadius, circlePaint);
        canvas.restore();

        if (newBitmapLine != null) {
            // The bitmap's top is itemMaxHeight above the baseline, so it spans from the highest
            // level down to the baseline.
            canvas.drawBitmap(newBitmapLine, mSlopX, height * itemBottomPositionPercent - itemMaxHeight, linePaint);
        }

    }

    /**
     * Takes the list by reference, so changes made to it later appear on the next draw.
     */
    public void setDatas(List<SleepModel> datas) {
        sleepModels = datas;
        // The old bars go with the old data; onDraw builds them again for a non-empty list.
        rectFs = null;
        // Makes the next onDraw move the marker back over the first bar.
        isFirstDraw = true;
        invalidate();
    }

    /**
     * Uses the tight ink bounds of the text, not the advance width, with a new Rect for each call.
     */
    private int getTextWidth(String text) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    private int getTextHeight(String text) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * Divider colour chosen by theme in the constructor and applied to linePaint, which draws the
     * baseline and the bitmap.
     */
    private int lineColor;

    /**
     * Consumes every event. DOWN and MOVE fall through to the drag block after the switch, while
     * UP, CANCEL and other actions return early.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is created on first touch and released in onDetachedFromWindow, so a view
        // attached again gets a new one.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A drag only starts on a press within two outer radii of the knob centre
                // horizontally and in the bottom band two outer radii tall; e.g. with a 15 dp
                // radius that is 30 dp either side.
                if (downX >= mSlopX - outerCircleRadius * 2 && downX <= mSlopX + outerCircleRadius * 2 && downY >= height - outerCircleRadius * 2) {
                    isDragCircle = true;
                }
                // Keeps the parent from taking over the gesture, which a horizontal drag or swipe
                // needs.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            // Breaks so the drag block below follows the finger.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float distanceX = event.getX() - downX;
                // A drag release snaps to a bar and is never treated as a swipe too.
                if (isDragCircle) {
                    isDragCircle = false;
                    modifyX(event.getX());
                    return true;
                }
                // A swipe must be more horizontal than vertical and either longer than 200 px or
                // faster than 50 px/s; a rightward swipe passes true.
                if (Math.abs(distanceX) > Math.abs(event.getY() - downY) && (Math.abs(distanceX) > SLIDING_DISTANCE_X || Math.abs(xVelocity) > SLIDING_XVELOCITY) && timeClickView != null) {
                    timeClickView.setSelectedPositionChange(distanceX > 0);
                }
                return true;
            // Clears the drag without snapping, so the marker stays where the last MOVE left it.
            case MotionEvent.ACTION_CANCEL:
                isDragCircle = false;
                return true;
            default:
                return true;
        }

        // Runs for DOWN and MOVE while dragging, so the marker follows the raw finger x, clamped
        // below.
        if (isDragCircle) {
            mSlopX = event.getX();
            // With no bars yet, the marker is clamped to the padded width less one outer radius on
            // each side, offset by half the bitmap width.
            if (rectFs == null || rectFs.length == 0) {
                if (mSlopX < paddingLeft + outerCircleRadius - newBitmapLineWidth / 2) {
                    mSlopX = paddingLeft + outerCircleRadius - newBitmapLineWidth / 2;
                } else if (mSlopX > width - paddingRight - outerCircleRadius - newBitmapLineWidth / 2) {
                    mSlopX = width - paddingRight - outerCircleRadius - newBitmapLineWidth / 2;
                }
            } else {
                // With bars, the marker is clamped between the centres of the first and last bars.
                if (mSlopX < (rectFs[0].left + rectFs[0].right) / 2 - newBitmapLineWidth / 2) {
                    mSlopX = (rectFs[0].left + rectFs[0].right) / 2 - newBitmapLineWidth / 2;
                } else if (mSlopX > (rectFs[rectFs.length - 1].left + rectFs[rectFs.length - 1].right) / 2 - newBitmapLineWidth / 2) {
                    mSlopX = (rectFs[rectFs.length - 1].left + rectFs[rectFs.length - 1].right) / 2 - newBitmapLineWidth / 2;
                }
            }
            // Hit-tests with mSlopX, the bitmap's left edge, rather than the finger x.
            getSelectedPosition(mSlopX);
        }

        return true;
    }

    /**
     * Snaps the marker to the centre of the bar under x and reports a change of selection; if x is
     * under no bar the marker is not moved, but the view is still redrawn.
     */
    private void modifyX(float x) {
        if (rectFs == null || rectFs.length == 0) {
            return;
        }
        for (int i = 0; i < rectFs.length; i++) {
            // At a shared edge x matches both bars, and the loop keeps going, so the later bar
            // wins; e.g. x = 100 between bars 40 to 100 and 100 to 160 selects the second.
            if (x >= rectFs[i].left && x <= rectFs[i].right) {
                mSlopX = (rectFs[i].left + rectFs[i].right) / 2 - newBitmapLineWidth / 2;
                // The listener is only told when the index changes, and gets a null model only if
                // the list is null.
                if (selectedItemPosition != i) {
                    selectedItemPosition = i;
                    if (onChartValueSelectedListener != null) {
                        if (sleepModels != null) {
                            onChartValueSelectedListener.onValueSelected(i, sleepModels.get(i));
                        } else {
                            onChartValueSelectedListener.onValueSelected(i, null);
                        }
                    }
                }
            }
        }
        // The redraw also applies the semi-transparent highlight to the new selection.
        invalidate();
    }

    /**
     * Like modifyX but without snapping, and the listener is only called while the index is inside
     * the model list.
     */
    private void getSelectedPosition(float x) {
        if (rectFs == null || rectFs.length == 0) {
            return;
        }
        for (int i = 0; i < rectFs.length; i++) {
            if (x >= rectFs[i].left && x <= rectFs[i].right) {
                if (selectedItemPosition != i) {
                    selectedItemPosition = i;
                    if (sleepModels != null && i < sleepModels.size() && onChartValueSelectedListener != null) {
                        onChartValueSelectedListener.onValueSelected(selectedItemPosition, sleepModels.get(selectedItemPosition));
                    }
                }
            }
        }
        invalidate();
    }

    /**
     * Releases the tracker; onTouchEvent obtains a new one if touches come again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Swipes that are not drags are forwarded to this view; without it they are ignored.
     */
    public void setupWithTimeClick(TimeClickView timeClickView) {
        this.timeClickView = timeClickView;
    }

    /**
     * The listener is called on the UI thread from touch handling, only when the selected index
     * changes.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener onChartValueSelectedListener) {
        this.onChartValueSelectedListener = onChartValueSelectedListener;
    }

    public interface OnChartValueSelectedListener {
        void onValueSelected(int position, SleepModel sleepModel);
    }

    /**
     * For types 0 to 3, returns true only when the second type's bar is drawn higher than the
     * first's, the order on screen from top being 0, 2, 1, 3; e.g. (1, 2) is true and (2, 1) is
     * false, and a type 0 first argument is always false.
     */
    public boolean getUpOrDown(int sleep_type, int sleep_type2) {
        boolean upOrDown = false;
        if (sleep_type == 0) {//唤醒
            upOrDown = false;
        } else if (sleep_type == 1) {//微点
            if (sleep_type2 == 0 || sleep_type2 == 2) {
                upOrDown = true;
            } else {
                upOrDown = false;
            }
        } else if (sleep_type == 2) {//浅睡
            if (sleep_type2 == 0) {
                upOrDown = true;
            } else {
                upOrDown = false;
            }
        } else if (sleep_type == 3) {//深睡
            if (sleep_type2 == 0 || sleep_type2 == 1 || sleep_type2 == 2) {
                upOrDown = true;
            } else {
                upOrDown = false;
            }
        }
        return upOrDown;
    }

}
