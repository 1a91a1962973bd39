// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Draws its LineData as lines over an X axis and two Y axes (the data follow the left one).
 * Touching the chart highlights the nearest entry and draws the marker there. There is no
 * zooming.
 */
public class LineChart extends View {
    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = 0xFFF7BD51;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private int mMaxVisibleCount = 100;
    private IMarker mMarker;
    private Highlight mHighlight;
    private float mPhaseX = 1f;
    private ValueAnimator mAnimator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private float mMinX, mMaxX, mMinY, mMaxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The right axis starts with no grid lines here, while in the library both Y axes draw
        // grid lines by default.
        mAxisRight.setDrawGridLines(false);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** With dragging on, moving the finger moves the highlight along. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** This chart does not zoom, so there is no scaling to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This chart does not zoom, so there is no double-tap zoom to switch. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Values are written next to the points only while the chart has fewer entries than count. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Draws the lines in from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (durationMillis <= 0) {
            mPhaseX = 1f;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.addUpdateListener(animation -> {
            mPhaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** Works out the axis ranges (custom ones win) and the drawing area inside the labels. */
    private void calculate() {
        mMinX = Float.MAX_VALUE;
        mMaxX = -Float.MAX_VALUE;
        mMinY = Float.MAX_VALUE;
        mMaxY = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                mMinX = Math.min(mMinX, e.getX());
                mMaxX = Math.max(mMaxX, e.getX());
                mMinY = Math.min(mMinY, e.getY());
                mMaxY = Math.max(mMaxY, e.getY());
            }
        }
        setRange(mXAxis, mMinX, mMaxX, 0f, 0f);
        setRange(mAxisRight, mMinY, mMaxY, mAxisRight.getSpaceBottom(), mAxisRight.getSpaceTop());
        setRange(mAxisLeft, mMinY, mMaxY, mAxisLeft.getSpaceBottom(), mAxisLeft.getSpaceTop());
        mMinX = mXAxis.mAxisMinimum;
        mMaxX = mXAxis.mAxisMaximum;
        mMinY = mAxisLeft.mAxisMinimum;
        mMaxY = mAxisLeft.mAxisMaximum;

        // Each side starts at 10dp and leaves no room for the legend, where the library keeps a
        // 15dp minimum offset and adds legend space.
        float left = dp(10), right = dp(10), top = dp(10), bottom = dp(10);
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += maxLabelWidth(mAxisLeft);
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += maxLabelWidth(mAxisRight);
        }
        if (mXAxis.isEnabled()) {
            mPaint.setTextSize(mXAxis.getTextSize());
            float labelHeight = mPaint.getFontSpacing() + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelHeight;
            } else {
                top += labelHeight;
            }
        }
        mContent.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    /** Sets the ends that were not set by the app: the data range plus the spaces (percent). */
    private void setRange(AxisBase axis, float dataMin, float dataMax, float spaceBottom, float spaceTop) {
        float min = axis.isAxisMinCustom() ? axis.mAxisMinimum : dataMin;
        float max = axis.isAxisMaxCustom() ? axis.mAxisMaximum : dataMax;
        float range = Math.abs(max - min);
        if (!axis.isAxisMinCustom()) {
            // When the two ends are equal, each is moved out by 1 and the spaces are skipped. The
            // library also moves them by 1, but then adds the spaces on the new range of 2.
            axis.mAxisMinimum = min - (range == 0f ? 1f : range * spaceBottom / 100f);
        }
        if (!axis.isAxisMaxCustom()) {
            axis.mAxisMaximum = max + (range == 0f ? 1f : range * spaceTop / 100f);
        }
    }

    /** Width of a value range, never 0 so that an axis with equal ends still maps. */
    private static float span(float min, float max) {
        return max == min ? 1f : max - min;
    }

    private float maxLabelWidth(AxisBase axis) {
        mPaint.setTextSize(axis.getTextSize());
        float width = 0;
        for (float value : labelValues(axis)) {
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(value)));
        }
        return width + dp(5);
    }

    /** labelCount values spread evenly from the axis minimum to its maximum. */
    private float[] labelValues(AxisBase axis) {
        int count = axis.getLabelCount();
        float[] values = new float[count];
        // Labels land exactly on both ends and evenly between them. The library does that only
        // with forced label counts; otherwise it rounds the step to a neat interval and may show
        // fewer labels.
        float step = (axis.mAxisMaximum - axis.mAxisMinimum) / (count - 1);
        for (int i = 0; i < count; i++) {
            values[i] = axis.mAxisMinimum + step * i;
        }
        return values;
    }

    private float toPixelX(float x) {
        return mContent.left + (x - mMinX) / span(mMinX, mMaxX) * mContent.width();
    }

    private float toPixelY(float y, float min, float max) {
        return mContent.bottom - (y - min) / span(min, max) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mNoDataTextColor);
                mPaint.setTextSize(dp(12));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        calculate();
        mPaint.setPathEffect(null);
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        drawXAxis(canvas);
        // Limit lines are drawn under the data here, while the library by default draws them over
        // the data.
        drawLimitLines(canvas, mAxisLeft);
        drawLimitLines(canvas, mAxisRight);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(0xFF000000);
            canvas.drawRect(mContent, mPaint);
        }
        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet set : sets) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);
        drawDescriptionAndLegend(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        mPaint.setTextSize(axis.getTextSize());
        mPaint.setTextAlign(left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float labelX = left ? (inside ? mContent.left + dp(5) : mContent.left - dp(5))
                : (inside ? mContent.right - dp(5) : mContent.right + dp(5));
        for (float value : labelValues(axis)) {
            float y = toPixelY(value, axis.mAxisMinimum, axis.mAxisMaximum);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(axis.getGridLineWidth());
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(value), labelX, y + mPaint.getTextSize() / 3 + axis.getYOffset(), mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? mContent.left : mContent.right;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mPaint.setTextSize(mXAxis.getTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = bottom ? mContent.bottom + mXAxis.getYOffset() + mPaint.getTextSize()
                : mContent.top - mXAxis.getYOffset();
        for (float value : labelValues(mXAxis)) {
            float x = toPixelX(value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mXAxis.getGridLineWidth());
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            canvas.drawText(mXAxis.getFormattedLabel(value), x, labelY, mPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? mContent.bottom : mContent.top;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        for (LimitLine line : axis.getLimitLines()) {
            float y = toPixelY(line.getLimit(), axis.mAxisMinimum, axis.mAxisMaximum);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(line.getLineWidth());
            mPaint.setColor(line.getLineColor());
            mPaint.setPathEffect(line.getDashPathEffect());
            Path path = new Path();
            path.moveTo(mContent.left, y);
            path.lineTo(mContent.right, y);
            canvas.drawPath(path, mPaint);
            mPaint.setPathEffect(null);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                boolean right = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(line.getTextColor());
                mPaint.setTextSize(line.getTextSize());
                mPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(line.getLabel(), right ? mContent.right - dp(4) : mContent.left + dp(4),
                        y - line.getLineWidth() - dp(2), mPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        int count = (int) Math.ceil(entries.size() * mPhaseX);
        if (count == 0) {
            return;
        }
        Path line = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < count; i++) {
            float x = toPixelX(entries.get(i).getX());
            // Every set is mapped on the left axis range, even a set that depends on the right
            // axis, which the library would map on the right one.
            float y = toPixelY(entries.get(i).getY(), mMinY, mMaxY);
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = prevX + (x - prevX) / 2;
                line.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                // Every mode other than HORIZONTAL_BEZIER, such as stepped or cubic, is drawn with
                // straight segments here, unlike the library.
                line.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(prevX, mContent.bottom);
            fill.lineTo(toPixelX(entries.get(0).getX()), mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth());
        mPaint.setColor(set.getColor());
        canvas.drawPath(line, mPaint);

        boolean drawValues = set.isDrawValuesEnabled() && mData.getEntryCount() < mMaxVisibleCount;
        for (int i = 0; i < count; i++) {
            float x = toPixelX(entries.get(i).getX());
            float y = toPixelY(entries.get(i).getY(), mMinY, mMaxY);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius(), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, set.getCircleRadius() / 2, mPaint);
                }
            }
            if (drawValues) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                mPaint.setTextSize(set.getValueTextSize());
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Values are always written as whole numbers, whatever formatter the set has. The
                // library uses the set's value formatter, and by default picks the decimals from
                // the data range.
                canvas.drawText(Utils.formatNumber(entries.get(i).getY(), 0, false), x,
                        y - set.getCircleRadius() - dp(4), mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        ILineDataSet set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        float x = toPixelX(mHighlight.getX());
        float y = toPixelY(mHighlight.getY(), mMinY, mMaxY);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(set.getHighLightColor());
        // Only the vertical highlight line is drawn; the library by default also draws a
        // horizontal one through the value.
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        if (mMarker != null) {
            // The marker gets a new Entry holding only x and y, so any data attached to the set's
            // entry is lost. The library passes the data set's own entry.
            mMarker.refreshContent(new Entry(mHighlight.getX(), mHighlight.getY()), mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    private void drawDescriptionAndLegend(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(mDescription.getTextSize());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(5), getHeight() - dp(5), mPaint);
        }
        if (mLegend.isEnabled()) {
            mPaint.setTextSize(mLegend.getTextSize());
            mPaint.setTextAlign(Paint.Align.LEFT);
            float x = dp(5);
            float size = mPaint.getTextSize();
            for (ILineDataSet set : mData.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, getHeight() - dp(5) - size, x + size, getHeight() - dp(5), mPaint);
                x += size + dp(4);
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(set.getLabel(), x, getHeight() - dp(5), mPaint);
                x += mPaint.measureText(set.getLabel()) + dp(10);
            }
        }
    }

    /** The entry whose x is closest to the touched pixel column. */
    private void highlightNearest(float touchX) {
        float best = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getEntries()) {
                // Only the horizontal distance counts here, and on a tie the first entry wins. The
                // library also weighs the vertical distance when choosing among data sets, and
                // ignores touches beyond its maximum highlight distance.
                float distance = Math.abs(toPixelX(e.getX()) - touchX);
                if (distance < best) {
                    best = distance;
                    mHighlight = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch highlights again; tapping the highlighted entry keeps it. In the
                // library, tapping the highlighted value clears the highlight.
                highlightNearest(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled) {
                    highlightNearest(event.getX());
                }
                return true;
            default:
                return true;
        }
    }
}
