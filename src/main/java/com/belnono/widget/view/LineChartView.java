/*
 * Wraps an MPAndroidChart LineChart as a view that takes its look from XML attributes and draws up
 * to two smoothed line series from maps of X position to Y value. The constructor reads the styled
 * attributes into fields. initLineChart then pushes those fields into the chart, its axes and the
 * empty-data text, and clears the data. setDatas and setDatasFloat later turn the maps into sorted
 * entries, style them from the same fields and replace the chart data, so flags changed in
 * between, such as the circle flag, only show on the next data call. Mostly horizontal drags are
 * also forwarded as scroll offsets to a linked TimeLineView.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belnono.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LineChartView extends LineChart {

    private static final int SLEEP = 1;

    /** 标识的描述 */
    private boolean isDescription = false;
    /** 是否可以交互 */
    private boolean isTouchEnabled = true;
    /** 是否可拖拽 */
    private boolean isDragEnabled;
    /** 是否显示无数据提示 */
    private boolean isShowNoDataText = false;
    /**
     * Colour of the empty-data text, applied only when isShowNoDataText is set.
     */
    private int noDataTextColor;

    /** X坐标轴句柄 */
    private XAxis xAxis;
    /** 是否显示X坐标轴及数字 */
    private boolean isXAxisEnabled = true;
    /** 设置X轴的数值个数 */
    private int xLabelCount = 7;
    /** X轴最小值 */
    private float xAxisMinimum = 1f;
    /** X轴最大值 */
    private float xAxisMaximum = 7f;
    /** X轴刻度字体大小 */
    private float xAxistextSize = 16f;
    /** X轴刻度字体颜色 */
    private int xAxistextColor;

    /** Y坐标轴句柄 */
    private YAxis axisLeft;
    /** Y坐标轴句柄 */
    private YAxis axisRight;
    /** 是否显示左侧坐标轴及数字 */
    private boolean isAxisLeftEnable = false;
    /** 是否显示右侧坐标轴及数字 */
    private boolean isAxisRightEnable = false;
    /** 设置Y轴的数值个数 */
    private int yLabelCount = 5;
    /** Y轴最小值 */
    private float yAxisMinimum = 10f;
    /** Y轴最大值 */
    private float yAxisMaximum = -1f;

    /**
     * Read from attributes and consulted only by initLineChart, where it picks the left axis label
     * mode.
     */
    private int showType;

    /** 是否显示圆圈 */
    private boolean isDrawCircle = true;
    /** 圆圈半径 */
    private float circleRadius;
    /** 折线颜色 */
    private int lineColor;
    /**
     * Line colour of the second series; the first uses lineColor.
     */
    private int lineColor2;
    /** 圆圈颜色 */
    private int circleColor;
    /**
     * Circle colour of the second series, applied to it unconditionally.
     */
    private int circleColor2;
    /**
     * Highlight colour shared by both series.
     */
    private int highLightColor;

    /** 是否绘制区域 */
    private boolean isDrawFilled;
    /** 区域颜色 */
    private int fillColor;

    /** 是否显示折线上的值 */
    private boolean isDrawValues;

    /**
     * Touch reference point, set on ACTION_DOWN and moved forward by onTouchEvent on each move.
     */
    private float downX = 0f;
    private float downY = 0f;

    private TimeClickView timeClickView;
    /**
     * Receives horizontal scroll offsets from onTouchEvent; while null, drags only reach the chart
     * itself.
     */
    private TimeLineView timeLineView;

    /**
     * Delegates with no attributes, so every field keeps its declared default or the resource
     * colour used as fallback in the three-argument constructor.
     */
    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index into R.styleable.LineChartView, and each read falls back to
        // the field's current initial value or to a colour resource, so a layout only needs to set
        // what differs.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LineChartView);
        showType = mTypedArray.getInt(18, 0);

        isDescription = mTypedArray.getBoolean(8, isDescription);
        isTouchEnabled = mTypedArray.getBoolean(13, isTouchEnabled);
        isDragEnabled = mTypedArray.getBoolean(7, isDragEnabled);
        isShowNoDataText = mTypedArray.getBoolean(12, isShowNoDataText);
        noDataTextColor = mTypedArray.getColor(17, context.getResources().getColor(R.color.textColor_gray));

        isXAxisEnabled = mTypedArray.getBoolean(14, isXAxisEnabled);
        xLabelCount = mTypedArray.getInt(23, xLabelCount);
        xAxisMinimum = mTypedArray.getFloat(20, xAxisMinimum);
        xAxisMaximum = mTypedArray.getFloat(19, xAxisMaximum);
        xAxistextSize = mTypedArray.getFloat(22, xAxistextSize);
        xAxistextColor = mTypedArray.getColor(21, getResources().getColor(R.color.textColor_gray));

        isAxisLeftEnable = mTypedArray.getBoolean(5, isAxisLeftEnable);
        isAxisRightEnable = mTypedArray.getBoolean(6, isAxisRightEnable);
        yAxisMinimum = mTypedArray.getFloat(25, yAxisMinimum);
        yAxisMaximum = mTypedArray.getFloat(24, yAxisMaximum);

        isDrawCircle = mTypedArray.getBoolean(9, isDrawCircle);
        circleRadius = mTypedArray.getFloat(2, 5.5f);
        lineColor = mTypedArray.getColor(15, getResources().getColor(R.color.hr_color));
        lineColor2 = mTypedArray.getColor(16, getResources().getColor(R.color.hr_color));
        circleColor = mTypedArray.getColor(0, getResources().getColor(R.color.red));
        circleColor2 = mTypedArray.getColor(1, getResources().getColor(R.color.red));
        highLightColor = mTypedArray.getColor(4, getResources().getColor(R.color.transparent));

        isDrawFilled = mTypedArray.getBoolean(10, false);
        fillColor = mTypedArray.getColor(3, getResources().getColor(R.color.light_red));

        isDrawValues = mTypedArray.getBoolean(11, false);

        // Recycled before initLineChart because every value has already been copied into fields,
        // and initLineChart reads only those fields.
        mTypedArray.recycle();

        initLineChart();
    }

    /**
     * Applies the stored fields to the chart once and must run after the attributes are read.
     * Scaling and double-tap zoom are always off and the legend is always hidden, whatever the
     * attributes say.
     */
    private void initLineChart() {

        // 描述
        getDescription().setEnabled(isDescription);

        if (isShowNoDataText) {
            // 设置无数据时显示提醒
            setNoDataText(getResources().getString(R.string.no_data));
            // 设置无数据时显示提醒的字体颜色
            setNoDataTextColor(noDataTextColor);
        }
        else {
            // With the flag off, an empty string keeps the chart blank when it has no data.
            setNoDataText("");
        }

        // 触屏
        setTouchEnabled(isTouchEnabled);
        // 拖动
        setDragEnabled(isDragEnabled);
        // 缩放
        setScaleEnabled(false);
        // 取消双击缩放
        setDoubleTapToZoomEnabled(false);
        // 设置绘制网格背景
        setDrawGridBackground(false);

        setDrawBorders(false);

        getLegend().setEnabled(false);

        // Axis handles are cached here and used by every public axis setter, so those setters rely
        // on this having run in the constructor.
        xAxis = getXAxis();
        xAxis.setEnabled(isXAxisEnabled);
        if (isXAxisEnabled) {
            // 取消绘制网格线
            xAxis.setDrawGridLines(false);
            // X轴的位置
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // 不绘制X轴线
            xAxis.setDrawAxisLine(false);
            // X轴和坐标字体之间的距离
            xAxis.setYOffset(-0.5f);
            // 坐标字体颜色
            xAxis.setTextColor(xAxistextColor);
            //设置字体大小
            xAxis.setTextSize(xAxistextSize);
            //设置X轴的数值个数
            xAxis.setLabelCount(xLabelCount, true);
            //X轴最小值
            xAxis.setAxisMinimum(xAxisMinimum);
            //X轴最大值
            xAxis.setAxisMaximum(xAxisMaximum);
        }

        axisLeft = getAxisLeft();
        // A disabled axis is hidden along with its labels; the styling block below applies only
        // when the left axis is enabled.
        axisLeft.setEnabled(isAxisLeftEnable);
        if (isAxisLeftEnable) {
            // 绘制网格线
            axisLeft.setDrawGridLines(true);
            // 网格线宽度
            axisLeft.setGridLineWidth(0.5f);
            // 颜色
            axisLeft.setGridColor(getResources().getColor(R.color.bg_f2));

            // With showType 1 the true flag forces exactly five evenly spaced labels across the
            // range; otherwise five is only an upper bound the chart may adjust.
            if (showType == 1) {
                // 绘制Y轴线
                axisLeft.setDrawAxisLine(true);
                // 不绘制Y轴线
                axisLeft.setDrawAxisLine(false);
                //设置Y轴的数值个数
                axisLeft.setLabelCount(5, true);
            }
            else {
                // 不绘制Y轴线
                axisLeft.setDrawAxisLine(false);
                //设置Y轴的数值个数
                axisLeft.setLabelCount(5, false);
            }
        }

        //Y轴最小值
        axisLeft.setAxisMinimum(yAxisMinimum);
        // The range is set on the left axis even when it is hidden. A maximum of -1 means unset,
        // so the chart derives it from the data. The value is truncated first: -1.5 also counts as
        // unset, while -0.5 truncates to 0 and is applied.
        if ((int) yAxisMaximum != -1) {
            //Y轴最大值
            axisLeft.setAxisMaximum(yAxisMaximum);
        }

        // The right axis gets the same range, places its labels inside the plot area and adds
        // space below the lowest value.
        axisRight = getAxisRight();
        axisRight.setEnabled(isAxisRightEnable);
        if (isAxisRightEnable) {
            // 绘制网格线
            axisRight.setDrawGridLines(true);
            // 网格线宽度
            axisRight.setGridLineWidth(0.5f);
            // 颜色
            axisRight.setGridColor(getResources().getColor(R.color.bg_f2));
            // 底部留白
            axisRight.setSpaceBottom(9f);
            // 不绘制Y轴线
            axisRight.setDrawAxisLine(false);

            //Y轴最小值
            axisRight.setAxisMinimum(yAxisMinimum);
            if ((int) yAxisMaximum != -1) {
                //Y轴最大值
                axisRight.setAxisMaximum(yAxisMaximum);
            }
            //数值显示的位置为坐标轴内部
            axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            // 设置Y轴的数值个数
            axisRight.setLabelCount(5, false);
        }

        // Starts with no data, so the chart shows the empty-data text (or nothing) until data is
        // set.
        setDatas(null, null);
    }

    /**
     * Existing limit lines are removed first, so the left axis shows at most one target line. The
     * label is the value truncated toward zero: 72.9 shows as 72.
     */
    public void addLimitLine(float value) {
        axisLeft.removeAllLimitLines();
        LimitLine targetLimitLine = new LimitLine(value);
        targetLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        targetLimitLine.setLineColor(getResources().getColor(R.color.hr_color));
        targetLimitLine.enableDashedLine(10f, 8f, 10f);
        targetLimitLine.setLabel(String.valueOf((int) value));
        targetLimitLine.setTextSize(10f);
        targetLimitLine.setTextColor(getResources().getColor(R.color.hr_color));
        targetLimitLine.setLineWidth(1f);
        axisLeft.addLimitLine(targetLimitLine);
    }

    /**
     * Stores the bound and applies it straight to the cached X axis handle.
     */
    public void setXAxisMinimum(float xAxisMinimum) {
        this.xAxisMinimum = xAxisMinimum;
        xAxis.setAxisMinimum(xAxisMinimum);
    }

    public void setXAxisMaximum(float xAxisMaximum) {
        this.xAxisMaximum = xAxisMaximum;
        xAxis.setAxisMaximum(xAxisMaximum);
    }

    /**
     * Besides the X label count, this also sets the chart's max visible value count; force makes
     * the label count exact instead of an upper bound.
     */
    public void setXLabelCount(int xLabelCnt, boolean force) {
        xLabelCount = xLabelCnt;
        setMaxVisibleValueCount(xLabelCount);
        xAxis.setLabelCount(xLabelCount, force);
    }

    public void setXValueFormatter(IAxisValueFormatter xAxisValueFormatter) {
        xAxis.setValueFormatter(xAxisValueFormatter);
    }

    /**
     * Updates both Y axes even when one of them is disabled.
     */
    public void setYAxisMinimum(float yAxisMinimum) {
        this.yAxisMinimum = yAxisMinimum;
        //Y轴最小值
        axisLeft.setAxisMinimum(yAxisMinimum);

        //Y轴最小值
        axisRight.setAxisMinimum(yAxisMinimum);
    }

    /**
     * Unlike initLineChart, there is no -1 check here, so passing -1 sets a real maximum of -1.
     */
    public void setYAxisMaximum(float yAxisMaximum) {
        this.yAxisMaximum = yAxisMaximum;
        //Y轴最大值
        axisLeft.setAxisMaximum(yAxisMaximum);

        //Y轴最大值
        axisRight.setAxisMaximum(yAxisMaximum);
    }

    /**
     * Affects the left axis only. Like setXLabelCount it overwrites the max visible value count,
     * so whichever of the two runs last decides that value.
     */
    public void setYLabelCount(int yLabelCnt) {
        yLabelCount = yLabelCnt;
        setMaxVisibleValueCount(yLabelCount);
        axisLeft.setLabelCount(yLabelCount, false);
    }

    /**
     * 设置Y轴左边的刻度颜色
     */
    public void setYAxiaTextColor(int color) {
        axisLeft.setTextColor(color);
    }

    /**
     * Replaces the left axis label text only; the right axis keeps its default formatting.
     */
    public void setYValueFormatter(IAxisValueFormatter yAxisValueFormatter) {
        axisLeft.setValueFormatter(yAxisValueFormatter);
    }

    public void setValueMarker(IMarker marker) {
        setMarker(marker);
    }

    /**
     * Only stores the flag; the next setDatas or setDatasFloat call applies it to the first
     * series.
     */
    public void setDrawCircles(boolean drawCircle) {
        isDrawCircle = drawCircle;
    }

    /**
     *
     * @param valueDatas Map<Integer, Integer> key为X坐标位置，value为Y值
     */
    public void setDatas(Map<Integer, Integer> valueDatas, Map<Integer, Integer> valueDatas2) {
        // A null or empty first map clears the chart and ignores the second map, so the second
        // series can never be drawn on its own.
        if (valueDatas == null || valueDatas.size() == 0) {
            setData(null);
            invalidate();
            return;
        }

        // Old data is dropped before the new sets are built; the setData call at the end replaces
        // it in any case.
        if (getData() != null && getData().getDataSetCount() > 0) {
            setData(null);
        }

        List<Entry> values = new ArrayList<>();
        Set<Integer> keys;
        if (valueDatas != null && valueDatas.size() != 0) {
            keys = valueDatas.keySet();
            List<Integer> lists = new ArrayList<>();
            for (Integer key : keys)
            {
                lists.add(key);
            }
            // Keys are sorted so entries are added in ascending X order. Each key k becomes X
            // position k+1: {0:60, 2:75} yields points (1,60) and (3,75), which matches the
            // default X minimum of 1. A null map value fails when it is unboxed for the entry.
            Collections.sort(lists);
            for (Integer key : lists) {
                values.add(new Entry(key + 1, valueDatas.get(key)));
            }
        }

        LineDataSet lineDataSet = new LineDataSet(values, "");
        //不显示坐标点上的icon
        lineDataSet.setDrawIcons(false);
        lineDataSet.setColor(lineColor);
        // The 1f line width is set only inside this branch, so without circles the first series
        // keeps the data set's default width.
        lineDataSet.setDrawCircles(isDrawCircle);
        if (isDrawCircle) {
            lineDataSet.setCircleColor(circleColor);// 设置焦点圆心的颜色
            lineDataSet.setLineWidth(1f); // 设置线宽
            lineDataSet.setCircleRadius(circleRadius); // 设置焦点圆心的大小
            lineDataSet.setDrawCircleHole(false);
        }

        // Horizontal Bezier mode draws a smoothed curve through the sorted points.
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置十字交叉虚线框颜色
        lineDataSet.setHighLightColor(highLightColor);
        //显示区域背景色
        lineDataSet.setDrawFilled(isDrawFilled);
        if (isDrawFilled) {
            lineDataSet.setFillColor(fillColor);
        }
        //显示折线上的值
        lineDataSet.setDrawValues(isDrawValues);
        //值大小
        lineDataSet.setValueTextSize(18f);

        LineDataSet lineDataSet2 = null;
        // The second series uses the same key sorting and +1 offset. Its circle colour, radius,
        // hole and line width are set without checking isDrawCircle.
        if (valueDatas2 != null && valueDatas2.size() != 0) {
            List<Entry> values2 = new ArrayList<>();
            keys = valueDatas2.keySet();
            List<Integer> lists = new ArrayList<>();
            for (Integer key : keys)
            {
                lists.add(key);
            }
            Collections.sort(lists);
            for (Integer key : lists) {
                values2.add(new Entry(key + 1, valueDatas2.get(key)));
            }

            lineDataSet2 = new LineDataSet(values2, "");
            //不显示坐标点上的icon
            lineDataSet2.setDrawIcons(false);
            lineDataSet2.setColor(lineColor2);
            lineDataSet2.setCircleColor(circleColor2);// 设置焦点圆心的颜色
            lineDataSet2.setLineWidth(1f); // 设置线宽
            lineDataSet2.setCircleRadius(circleRadius); // 设置焦点圆心的大小
            lineDataSet2.setDrawCircleHole(false);
            //设置十字交叉虚线框颜色
            lineDataSet2.setHighLightColor(highLightColor);

            lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //显示区域背景
            lineDataSet2.setDrawFilled(isDrawFilled);
            if (isDrawFilled) {
                lineDataSet2.setFillColor(fillColor);
            }
            //显示折线上的值
            lineDataSet2.setDrawValues(isDrawValues);
            //值大小
            lineDataSet2.setValueTextSize(18f);
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        // The first series is always at index 0, and the optional second one at index 1.
        dataSets.add(lineDataSet);
        if (lineDataSet2 != null) {
            dataSets.add(lineDataSet2);
        }

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        // set data
        setData(data);

        if (valueDatas != null && valueDatas.size() != 0) {
            // Animates the new lines across the X axis over 1000 ms.
            animateX(1000);
        }
        else {
            animateX(0);
        }
    }

    /**
     *
     * @param valueDatas Map<Integer, Float> key为X坐标位置，value为Y值
     */
    public void setDatasFloat(Map<Integer, Float> valueDatas, Map<Integer, Float> valueDatas2) {
        // Mirrors setDatas for Float values, with the same null handling, sorting, +1 offset and
        // styling, so a change to one should be repeated in the other.
        if (valueDatas == null || valueDatas.size() == 0) {
            setData(null);
            invalidate();
            return;
        }

        if (getData() != null && getData().getDataSetCount() > 0) {
            setData(null);
        }

        List<Entry> values = new ArrayList<>();
        Set<Integer> keys;
        if (valueDatas != null && valueDatas.size() != 0) {
            keys = valueDatas.keySet();
            List<Integer> lists = new ArrayList<>();
            for (Integer key : keys)
            {
                lists.add(key);
            }
            Collections.sort(lists);
            for (Integer key : lists) {
                // Key k again becomes X position k+1: key 5 mapped to 3.5f gives the point (6,
                // 3.5).
                values.add(new Entry(key + 1, valueDatas.get(key)));
            }
        }

        LineDataSet lineDataSet = new LineDataSet(values, "");
        //不显示坐标点上的icon
        lineDataSet.setDrawIcons(false);
        lineDataSet.setColor(lineColor);
        lineDataSet.setDrawCircles(isDrawCircle);
        if (isDrawCircle) {
            lineDataSet.setCircleColor(circleColor);// 设置焦点圆心的颜色
            lineDataSet.setLineWidth(1f); // 设置线宽
            lineDataSet.setCircleRadius(circleRadius); // 设置焦点圆心的大小
            lineDataSet.setDrawCircleHole(false);
        }

        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置十字交叉虚线框颜色
        lineDataSet.setHighLightColor(highLightColor);
        //显示区域背景色
        lineDataSet.setDrawFilled(isDrawFilled);
        if (isDrawFilled) {
            lineDataSet.setFillColor(fillColor);
        }
        //显示折线上的值
        lineDataSet.setDrawValues(isDrawValues);
        //值大小
        lineDataSet.setValueTextSize(18f);

        LineDataSet lineDataSet2 = null;
        if (valueDatas2 != null && valueDatas2.size() != 0) {
            List<Entry> values2 = new ArrayList<>();
            keys = valueDatas2.keySet();
            List<Integer> lists = new ArrayList<>();
            for (Integer key : keys)
            {
                lists.add(key);
            }
            Collections.sort(lists);
            for (Integer key : lists) {
                values2.add(new Entry(key + 1, valueDatas2.get(key)));
            }

            lineDataSet2 = new LineDataSet(values2, "");
            //不显示坐标点上的icon
            lineDataSet2.setDrawIcons(false);
            lineDataSet2.setColor(lineColor2);
            lineDataSet2.setCircleColor(circleColor2);// 设置焦点圆心的颜色
            lineDataSet2.setLineWidth(1f); // 设置线宽
            lineDataSet2.setCircleRadius(circleRadius); // 设置焦点圆心的大小
            lineDataSet2.setDrawCircleHole(false);
            //设置十字交叉虚线框颜色
            lineDataSet2.setHighLightColor(highLightColor);

            lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //显示区域背景
            lineDataSet2.setDrawFilled(isDrawFilled);
            if (isDrawFilled) {
                lineDataSet2.setFillColor(fillColor);
            }
            //显示折线上的值
            lineDataSet2.setDrawValues(isDrawValues);
            //值大小
            lineDataSet2.setValueTextSize(18f);
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        if (lineDataSet2 != null) {
            dataSets.add(lineDataSet2);
        }

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        // set data
        setData(data);

        if (valueDatas != null && valueDatas.size() != 0) {
            animateX(1000);
        }
        else {
            animateX(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN and MOVE are tracked here; every event still reaches the chart's own handling
        // at the end.
        int action = event.getAction();
        switch (action) {
            // 手指压下屏幕
            case MotionEvent.ACTION_DOWN:
                // Sets the reference for the first MOVE of this gesture.
                downX = event.getX();
                downY = event.getY();
                break;
            // 手指在屏幕上移动
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                float scaleX = x - downX;
                float scaleY = y - downY;
                // X轴拖动
                if (Math.abs(scaleX) > Math.abs(scaleY)) {
                    if (timeLineView != null) {
                        timeLineView.setScrollBy((int) -scaleX);
                        // Example: downX 100 and x 112.7 give scaleX 12.7, a scroll of -12, and x
                        // becomes 112, so the 0.7 remainder ends up in the next delta.
                        x = downX + (int) scaleX;
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                // The reference point advances on every move, so deltas are per event rather than
                // from the first touch. Fractions not yet scrolled are carried to the next move.
                downX = x;
                // The Y reference advances too, so the horizontal-versus-vertical test compares
                // movement per event.
                downY = y;
                break;
            default:
                break;
        }

        // Passing the event on keeps the chart's own highlight and drag behaviour alongside the
        // forwarded scroll.
        return super.onTouchEvent(event);
    }

    public void setupWithTimeClick(TimeClickView timeClickView) {
        this.timeClickView = timeClickView;
    }

    public void setupWithTimeLine(TimeLineView timeLineView) {
        this.timeLineView = timeLineView;
    }

}
