/*
 * Vertical ruler whose scale of integer values, minValue to maxValue, is dragged or flung past a
 * fixed indicator line. Its state is one number, mCurrentDistance, the pixel offset of the scale
 * from maxValue: drags change it, calculateValue clamps it and derives currentValue, and on
 * release either a Scroller fling drives it through computeScroll or scrollToGradation snaps it to
 * the nearest tick. onDraw places ticks and labels from that offset, and the listener gets each
 * new value.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.util.ConvertUtils;

public class VScaleView extends View {
    //每个刻度的高度
    private int scaleGap;
    //刻度数字与长线的间距
    private int scaleNumberGap;
    //最小值和最大值
    private int minValue = 0, maxValue = 300;
    //当前距离，默认为center上面的刻度数
    private int mCurrentDistance;
    /**
     * Starting value; init turns it into the initial offset, so the scale opens with 64 at the
     * indicator.
     */
    private int currentValue = 64;
    //宽高
    private int mWidth, mHeight;
    //中间指示线的位置
    private int mHalfHeight;
    //绘制中间指示线的笔画
    private Paint mPaint;
    private TextPaint mTextPaint;
    //控制滚动的类
    private Scroller mScroller;
    //view上下文环境
    private Context context;
    //计算需要，长短刻度线长度
    private int longLineLen, middleLineLen, shortLineLen, indicatorLineLen;
    //计算需要，长短刻度线宽
    private int longLineWidth, middleLineWidth, shortLineWidth, indicatorLineWidth;
    /**
     * mLastX and mLastY hold the previous event's position, mDownY where the press began,
     * mHeightRangeNumber how many tick gaps fit in the view height, and mNumberRangeDistance the
     * pixel length of the whole scale, which is also the largest allowed offset.
     */
    private int mLastX, mLastY, mDownY, mHeightRangeNumber, mNumberRangeDistance;
    /**
     * 下面三个参数用来判断滑动状态
     */
    private final int TOUCH_SLOP;
    private final int MIN_FLING_VELOCITY;
    private final int MAX_FLING_VELOCITY;
    /**
     * 判断是否滑动了
     */
    private boolean isMoved;
    //速度追踪器
    private VelocityTracker mVelocityTracker;

    private int indicatorLineColor, textColor;

    public VScaleView(Context context) {
        this(context, null);
    }

    public VScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        TOUCH_SLOP = configuration.getScaledTouchSlop();
        MIN_FLING_VELOCITY = configuration.getScaledMinimumFlingVelocity();
        MAX_FLING_VELOCITY = configuration.getScaledMaximumFlingVelocity();
        init();
    }

    private void init() {
        // Sizes are multiples of 1dp: short ticks 1dp wide and 6dp long, middle ticks 2dp by 12dp,
        // long ticks 2dp by 32dp, indicator 3dp wide, ticks 10dp apart.
        int scaleSize = ConvertUtils.dp2px(context, 1);
        shortLineWidth = scaleSize;
        middleLineWidth = longLineWidth = shortLineWidth * 2;
        indicatorLineWidth = shortLineWidth * 3;
        shortLineLen = shortLineWidth * 6;
        middleLineLen = 2 * shortLineLen;
        longLineLen = scaleSize * 32;
        scaleGap = scaleSize * 10;
        scaleNumberGap = 10 * scaleSize;
        // With the defaults the offset is 300 - 64 = 236 gaps from the top of the scale.
        mCurrentDistance = (maxValue - currentValue) * scaleGap;
        mNumberRangeDistance = (maxValue - minValue) * scaleGap;
        // mHeight is still 0 during construction, so this value normally comes from onMeasure.
        if (mHeight != 0) mHeightRangeNumber = mHeight / scaleGap;
        //初始化颜色
        if (AppApplication.getInstance().themeType == 0) {
            indicatorLineColor = context.getResources().getColor(R.color.theme_color);
            textColor = context.getResources().getColor(R.color.textColor_gray);
        } else if (AppApplication.getInstance().themeType == 1) {
            indicatorLineColor = context.getResources().getColor(R.color.theme_color_night);
            textColor = context.getResources().getColor(R.color.textColor_gray_night);
        } else if (AppApplication.getInstance().themeType == 2) {
            indicatorLineColor = context.getResources().getColor(R.color.theme_color_red);
            textColor = context.getResources().getColor(R.color.textColor_gray_red);
        }
        //初始化画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(shortLineWidth);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(ConvertUtils.sp2px(context, 16));
        mTextPaint.setColor(textColor);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // y of the indicator line, height / 3.2; e.g. a 960px view puts it at 300.
        mHalfHeight = (int) (mHeight / 3.2f);
        indicatorLineLen = 2 * mWidth / 3;
        // This is recomputed on every measure, so later height changes update how many ticks are
        // drawn.
        mHeightRangeNumber = mHeight / scaleGap;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        //初始化成员变量mVelocityTracker
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        //添加当前事件到mVelocityTracker
        mVelocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //如果scroller不是空闲的，那就强制结束
                mScroller.forceFinished(true);
                //按下时记录开始点精准的y轴位置
                mDownY = y;
                //设置原滑动状态
                isMoved = false;
                //通知父布局不要拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the previous event, so each move adds only its own step.
                int dy = y - mLastY;
                //判断是否被滑动
                if (!isMoved) {
                    //如果dy的绝对值大于dx的绝对值且dy绝对值大于TOUCH_SLOP，那视为上下滑动
                    if (Math.abs(dy) >= Math.abs(x - mLastX) && Math.abs(y - mDownY) >= TOUCH_SLOP) {
                        isMoved = true;
                        // A finger moving up gives a negative dy, which raises the offset and
                        // lowers the value.
                        mCurrentDistance += -dy;
                        calculateValue();
                    }
                } else {
                    mCurrentDistance += -dy;
                    calculateValue();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, MAX_FLING_VELOCITY);
                int velocitYY = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocitYY) >= MIN_FLING_VELOCITY) {
                    // The fling runs on the offset itself, bounded by 0 and mNumberRangeDistance;
                    // invalidate leads to computeScroll on the next draw.
                    mScroller.fling(0, mCurrentDistance, 0, -velocitYY, 0, 0, 0, mNumberRangeDistance);
                    invalidate();
                } else {
                    // A slow release snaps straight to the nearest tick.
                    scrollToGradation();
                }
                break;
        }
        //记录当前坐标
        mLastX = x;
        mLastY = y;
        return true;
    }

    /**
     * 根据当前的距离计算数值
     */
    private void calculateValue() {
        // Clamps to the scale, then truncates: with scaleGap 30px, offset 95 gives 95 / 30 = 3 and
        // value 297, the tick just above the indicator; no snapping happens here.
        mCurrentDistance = Math.min(Math.max(mCurrentDistance, 0), mNumberRangeDistance);
        int value;
        value = maxValue - mCurrentDistance / scaleGap;
        currentValue = value;
        if (mValueChangedListener != null) {
            mValueChangedListener.onValueChanged(value);
        }
        invalidate();
    }

    /**
     * 滚动到最近的刻度线，当抬起的时候
     */
    private void scrollToGradation() {
        // Rounds instead of truncating: offset 105 at scaleGap 30 is 3.5 gaps, rounds to 4, giving
        // 296.
        currentValue = maxValue - Math.round((float) mCurrentDistance / scaleGap);
        currentValue = Math.min(Math.max(currentValue, minValue), maxValue);
        // Rewrites the offset to land exactly on that tick, 120 in the example.
        mCurrentDistance = (maxValue - currentValue) * scaleGap;
        if (mValueChangedListener != null) {
            mValueChangedListener.onValueChanged(currentValue);
        }
        invalidate();
    }

    /**
     * 处理惯性滚动，结束时对齐到刻度线
     */
    @Override
    public void computeScroll() {
        // Called during drawing; while the fling moves, the offset follows it and calculateValue's
        // invalidate schedules the next step, and at the final position the value is snapped.
        if (mScroller.computeScrollOffset()) {
            if (mScroller.getCurrY() != mScroller.getFinalY()) {
                mCurrentDistance = mScroller.getCurrY();
                calculateValue();
            } else {
                scrollToGradation();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //中间指示线
        drawIndicator(canvas);
        //刻度线
        drawGradation(canvas);
    }

    private void drawGradation(Canvas canvas) {
        //计算开始画刻度线的地方，有偏移量就上移
        int shortScaleValue = maxValue
                - (mCurrentDistance - mHalfHeight) / scaleGap + 2;
        shortScaleValue = shortScaleValue > maxValue ? maxValue : shortScaleValue;
        // y of that first tick; continuing the example, 300 - (900 - 18 * 30) = -60, so 282 is
        // drawn just above the view and 280 at its top.
        float startY = mHalfHeight - (mCurrentDistance - (maxValue - shortScaleValue)
                * scaleGap);
        // Runs past the bottom by a margin, e.g. 282 - 2 - 32 - 2 = 246 for a 960px view, but
        // never below minValue.
        int endScaleValue = shortScaleValue - 2 - mHeightRangeNumber - 2;
        //判断是否越界
        endScaleValue = endScaleValue < minValue ? minValue : endScaleValue;
        float shortDeltY = startY;
        float longDeltY = startY;
        // Each step lowers the value by one and moves down one gap, so larger values are drawn
        // higher.
        while (shortScaleValue >= endScaleValue) {
            //每10个刻度画一条长线
            if (shortScaleValue % 10 == 0) {
                //绘制长线
                mPaint.setStrokeWidth(longLineWidth);
                mPaint.setColor(indicatorLineColor);
                canvas.drawLine(mWidth - longLineLen, longDeltY, mWidth, longDeltY, mPaint);
                // The value under the indicator gets no label.
                if (currentValue != shortScaleValue) {
                    String text = String.valueOf(shortScaleValue);
                    //绘制文字
                    canvas.drawText(text, mWidth - longLineLen - scaleNumberGap - getTextWidth(text), getTextHeight(text) / 2 + longDeltY, mTextPaint);
                }
            } else if (shortScaleValue % 5 == 0) {
                //绘制中线
                mPaint.setStrokeWidth(middleLineWidth);
                mPaint.setColor(indicatorLineColor);
                canvas.drawLine(mWidth - middleLineLen, longDeltY, mWidth, longDeltY, mPaint);
            } else {//绘制短线
                mPaint.setStrokeWidth(shortLineWidth);
                mPaint.setColor(textColor);
                canvas.drawLine(mWidth - shortLineLen, shortDeltY, mWidth, shortDeltY, mPaint);
            }
            shortDeltY += scaleGap;
            longDeltY += scaleGap;
            shortScaleValue--;
        }
    }

    private void drawIndicator(Canvas canvas) {
        mPaint.setColor(indicatorLineColor);
        mPaint.setStrokeWidth(indicatorLineWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(mWidth - indicatorLineLen, mHalfHeight, mWidth, mHalfHeight, mPaint);
        // Restores square ends for the ticks drawn next.
        mPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    /**
     * Bounds come from the actual glyphs, so widths differ by digit.
     */
    private int getTextWidth(String s) {
        Rect rect = new Rect();
        if (mTextPaint != null) {
            mTextPaint.getTextBounds(s, 0, s.length(), rect);
        }
        return rect.width();
    }

    private int getTextHeight(String s) {
        Rect rect = new Rect();
        if (mTextPaint != null) {
            mTextPaint.getTextBounds(s, 0, s.length(), rect);
        }
        return rect.height();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tracker is normally released on ACTION_UP; this releases it when the view detaches
        // mid-gesture.
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Clamps to the range, stops any fling and jumps the offset to the value with no animation and
     * no listener call; postInvalidate also works off the UI thread.
     */
    public void setCurrentValue(int currentValue) {
        currentValue = currentValue < minValue ? minValue : currentValue;
        currentValue = currentValue > maxValue ? maxValue : currentValue;
        //判断滑动是否结束
        if (!mScroller.isFinished()) {
            mScroller.forceFinished(true);
        }
        this.currentValue = currentValue;
        //设置距离
        mCurrentDistance = (maxValue - currentValue)
                * scaleGap;
        postInvalidate();
    }

    /**
     * Called with the value after each drag step, fling step and snap.
     */
    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    //数值改变的监听事件
    private OnValueChangedListener mValueChangedListener;

    //设置数值监听事件
    public void setOnValueChangedListener(
            OnValueChangedListener onValueChangedListener) {
        this.mValueChangedListener = onValueChangedListener;
    }

}
