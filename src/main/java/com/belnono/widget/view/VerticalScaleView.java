/*
 * Draws a vertical ruler whose ticks run from 250 at the top to 50 at the bottom, with labels in
 * hundredths, and lets the user drag it under a fixed pointer to pick a value. Touch moves are
 * handed to a Scroller as changes to its end point. computeScroll then scrolls the whole view to
 * the Scroller's current position, frame by frame. onDraw turns the Scroller's end point into a
 * tick count, reports the selected value to the listener and draws the pointer shifted by that end
 * point. On release the end point snaps to the nearest tick.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.belnono.R;

/**
 * 竖直刻度尺，滑动选择刻度值
 */

public class VerticalScaleView extends View {
    private OnScrollListener mScrollListener;
    //尺子的宽度
    private int width;
    //尺子的高度
    private int height;
    //线笔
    private Paint linePaint;
    //刻度笔
    private Paint markPaint;
    //文字笔
    private Paint textPaint;
    //线宽度
    private float scaleWidth;
    //长线的长度
    private float longScaleLenght;
    //短线的长度
    private float shortScaleLenght;
    //刻度之间间距
    private float mScaleMargin;
    //起始指针的长度
    private float pointerLength;
    //屏幕密度
    private float density;
    //滚动器
    private Scroller mScroller;

    //刻度
    private int maxScaleValue = 250;
    /**
     * Ticks cover each integer from minScaleValue to maxScaleValue, one every mScaleMargin, which
     * gives 201 ticks with these defaults.
     */
    private int minScaleValue = 50;
    //中间刻度
    protected int mMidCountScale = (maxScaleValue + minScaleValue) / 2;
    //计数临时值
    protected int mTempScale;
    //计数
    protected int mCountScale;
    //手指上次的Y坐标
    protected int mScrollLastY;
    //测量高度，用作滚动范围
    private int mScaleScrollViewRange;

    public VerticalScaleView(Context context) {
        this(context, null);
    }

    public VerticalScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    /**
     * 初始化定义参数
     */
    private void init() {
        //获取屏幕密度
        density = getResources().getDisplayMetrics().density;

        //刻线的宽度
        scaleWidth = 2 * density;
        //长刻线的长度
        longScaleLenght = 27 * density;
        //短刻线的长度
        shortScaleLenght = 10 * density;
        //起始指针的长度
        pointerLength = 40 * density;
        //刻度之间间距
        mScaleMargin = 7 * density;

        //创建线画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#cccccc"));
        linePaint.setStrokeWidth(scaleWidth);//线宽度

        //刻度值画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#cccccc"));
        textPaint.setTextSize(16 * density);
        // With right alignment the x passed to drawText is the label's right end, so labels sit
        // flush at width - mScaleMargin.
        textPaint.setTextAlign(Paint.Align.RIGHT);//文本写到左侧

        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setColor(getResources().getColor(R.color.yellow));
        markPaint.setStrokeWidth(3 * density);

        //创建滚动对象
        mScroller = new Scroller(getContext());
    }

    /**
     * 测量尺子的宽高
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores the parent's spec and is the full ruler length, for example 7dp × 200
        // = 1400dp. The view then scrolls its own content.
        height = (int) (mScaleMargin * (maxScaleValue - minScaleValue));
        setMeasuredDimension(width, height);//必须调
        mScaleScrollViewRange = getMeasuredHeight();
        mTempScale = (int) (mScaleScrollViewRange / mScaleMargin / 2) + minScaleValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //左侧竖直线
        canvas.drawLine(0, 0, 0, height, linePaint);
        //右侧竖直线
        canvas.drawLine(width, 0, width, height, linePaint);
        // Labels count down because the first tick drawn, at y = 0, carries the largest value.
        int tempScaleValue = maxScaleValue;
        for (int i = 0; i <= maxScaleValue - minScaleValue; i++) {
            //10的倍数的长线，并显示数值
            if (i % 10 == 0) {
                canvas.drawLine(mScaleMargin, i * mScaleMargin, mScaleMargin + longScaleLenght, i * mScaleMargin, linePaint);
                // The value is divided by 100, so i = 0 shows 2.50 and each tenth tick after it
                // shows 0.10 less, down to 0.50 at i = 200.
                String text = String.format("%.2f", tempScaleValue / 100f);
                //文字竖直方向居中
                canvas.drawText(text, width - mScaleMargin, i * mScaleMargin + getTextHeight(text) / 2, textPaint);
                tempScaleValue -= 10;
            }
            //5的倍数（除10倍数）的长线
            else if (i % 5 == 0) {
                canvas.drawLine(mScaleMargin, i * mScaleMargin, mScaleMargin + longScaleLenght, i * mScaleMargin, linePaint);
            }
            //短线
            else {
                canvas.drawLine(mScaleMargin, i * mScaleMargin, mScaleMargin + shortScaleLenght, i * mScaleMargin, linePaint);
            }
        }

        //起始指针
        int tempMiddle = (int) (mScaleScrollViewRange / mScaleMargin / 2);
        // 获得滚动终点
        int y = mScroller.getFinalY();
        /**
         * 将滚动距离换算成刻度，四舍五入
         */
        //正在滑动的实际时刻度位置
        mCountScale = (int) Math.rint((double) y / mScaleMargin) + tempMiddle + minScaleValue;
        //正在滑动的实际刻度值
        int size = mCountScale - (int) Math.rint((double) y / mScaleMargin) * 2;
        // mCountScale is 150 plus the number of ticks scrolled, and size is 150 minus them, which
        // is the value under the pointer. For example, a final Y of 3 × margin gives mCountScale
        // 153 and size 147. The listener is called on every draw, and because the final Y is used
        // it gets the target value while an animation is still running.
        if (mScrollListener != null) {
            //执行刻度变化回调函数
            mScrollListener.onScaleScroll(size);
        }
        // The pointer is drawn at the middle tick plus the scroll end point, which cancels the
        // view's own scroll once the Scroller settles. It therefore stays halfway down the view
        // while the ruler moves under it.
        canvas.drawLine(mScaleMargin / 2, tempMiddle * mScaleMargin + y, mScaleMargin / 2 + pointerLength, tempMiddle * mScaleMargin + y, markPaint);
    }

    /**
     * 获取文字高度
     *
     * @param text
     * @return
     */
    private int getTextHeight(String text) {
        // This is the tight bounding box of the string, and onDraw halves it to centre each label
        // on its tick.
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * 设置选中的刻度，相对中间刻度平滑滚动
     *
     * @param index
     */
    public void setSelectedIndex(int index) {
        if (index >= minScaleValue && index <= maxScaleValue) {
            // The target is taken from the mid value and the scroll runs from the scroller's
            // current end point to it. From y = 0, index 200 gives dy = -50 × margin, and the
            // pointer then reads 200.
            smoothScrollBy(0, (int) ((mMidCountScale - index) * mScaleMargin) - mScroller.getFinalY());
            postInvalidate();
        }
    }

    /**
     * 主要滚动的逻辑
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // abortAnimation sets the Scroller's current position to its end point, so the
                // view jumps to where a running snap was heading before the new drag starts.
                if (mScroller != null && !mScroller.isFinished()) {
                    mScroller.abortAnimation();
                    scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
                }
                mScrollLastY = y;
                // Returning true claims the gesture, so the MOVE and UP events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the finger moves up the delta is positive, which raises the scroll and
                // mCountScale and lowers the selected value.
                int temp = mScrollLastY - y;
                // mCountScale mirrors the selected value around 150, so reaching minScaleValue
                // here means the value is at 250 and further downward drags are passed on. The
                // next check does the same for upward drags once the value is at 50.
                if (mCountScale <= minScaleValue && temp <= 0) {
                    return super.onTouchEvent(event);
                }
                if (mCountScale >= maxScaleValue && temp >= 0) {
                    return super.onTouchEvent(event);
                }
                //按手指移动距离平滑滚动
                smoothScrollBy(0, temp);
                mScrollLastY = y;
                postInvalidate();
                mTempScale = mCountScale;
                return true;
            case MotionEvent.ACTION_UP:
                if (mCountScale < minScaleValue) {
                    mCountScale = minScaleValue;
                }
                if (mCountScale > maxScaleValue) {
                    mCountScale = maxScaleValue;
                }
                //（实际刻度–中间刻度）*长度（距离）
                int finalY = (int) ((mCountScale - mMidCountScale) * mScaleMargin);
                // finalY becomes the rounded tick count times the margin, so the end point snaps
                // onto a tick. For example, with margin 7 a final Y of 24 rounds 3.43 to 3, giving
                // mCountScale 153 and a new end point of 21.
                mScroller.setFinalY(finalY);
                //放开后，刻度尺才会“自动吸附”到指定位置
                postInvalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset returns false once the animation has ended, which stops the redraw
        // loop kept going by invalidate.
        if (mScroller.computeScrollOffset()) {
            //滚动到Scroller当前位置
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        // Each call starts from the previous end point rather than the current position, so quick
        // drag deltas add up on the target and the animation chases it.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
    }

    /**
     * 接口回调
     */
    public interface OnScrollListener {
        /**
         * Receives the value under the pointer on each redraw of the view.
         */
        void onScaleScroll(int scaleValue);
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
    }
}
