/*
 * Draws a 0 to 100 ruler whose ticks scroll under a fixed yellow pointer and reports the value
 * under it. Touch moves feed pixel deltas into a Scroller, and computeScroll copies its current X
 * into the view's scroll. Each onDraw turns the scroller's final X back into a tick count for the
 * listener. On release the final X is snapped to a whole tick and clamped to the range, and
 * onMeasure must run first because it sets the width and pointer column.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.belnono.R;

public class HorizontalScaleView extends View {
	private final int minScaleValue = 0;//刻度尺的最小值
	private final int maxScaleValue = 100;//刻度尺的最大值
	protected int mTempScale;//显示当前的刻度值
	protected int mCountScale;//中间滑动的刻度值
	/**
	 * Value meaning a scroll X of zero; both the release snap and setSelectedIndex measure their
	 * target from it.
	 */
	protected int mMidCountScale = (minScaleValue + maxScaleValue) / 2;//中间位置的刻度值

	/**
	 * Finger X at the previous event, so each move scrolls by the change since then.
	 */
	protected int mScrollLastX;
	private float scaleWidth;//刻度宽度
	private float mScaleMargin;//刻度线之间的距离
	private float longScaleLenght;//长刻度线的长度
	private float shortScaleLenght;//短的刻度的长度
	private float pointerLength;//指针长度
	private int mScaleScrollViewRange;//刻度尺的有效宽度
	private Scroller mScroller;
	private OnScrollListener mScrollListener;
	private Paint linePaint;
	private Paint textPaint;
	private Paint markPaint;
	private float density;
	private int width;
	private int height;

	public HorizontalScaleView(Context context) {
		this(context, null);
	}

	public HorizontalScaleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		density = getResources().getDisplayMetrics().density;
		scaleWidth = 2 * density;
		longScaleLenght = 27 * density;
		shortScaleLenght = 10 * density;
		pointerLength = 40 * density;
		mScaleMargin = 7 * density;
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(Color.parseColor("#cccccc"));
		linePaint.setStrokeWidth(scaleWidth);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.parseColor("#cccccc"));
		textPaint.setTextSize(16 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		markPaint.setColor(getResources().getColor(R.color.yellow));
		markPaint.setStrokeWidth(3 * density);
		mScroller = new Scroller(getContext());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width ignores the spec: 100 gaps of 7dp give 700dp, while height is taken from the spec
		// as given.
		width = (int) (mScaleMargin * (maxScaleValue - minScaleValue));
		height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		//刻度尺的总宽度
		mScaleScrollViewRange = getMeasuredWidth();
		mTempScale = (int) (mScaleScrollViewRange / mScaleMargin / 2) + minScaleValue;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//绘制刻度尺
		canvas.drawLine(0, 0, width, 0, linePaint);     //上面的那根横线
		canvas.drawLine(0, height, width, height, linePaint);       //下面的那根横线
		int tempScale = minScaleValue;//最初的刻度值
		// Draws 101 ticks, one per value, at i times the margin.
		for (int i = 0; i <= maxScaleValue - minScaleValue; i++) {
			// Every tenth tick is long and labeled; tempScale steps by 10 so labels read 0, 10 and
			// so on up to 100.
			if (i % 10 == 0) {
				canvas.drawLine(i * mScaleMargin, mScaleMargin, i * mScaleMargin, mScaleMargin + longScaleLenght, linePaint);
				canvas.drawText("" + tempScale, i * mScaleMargin, height - 16 * density, textPaint);
				tempScale = tempScale + 10;
			} else if (i % 5 == 0) {
				canvas.drawLine(i * mScaleMargin, mScaleMargin, i * mScaleMargin, mScaleMargin + longScaleLenght, linePaint);
			} else {
				canvas.drawLine(i * mScaleMargin, mScaleMargin, i * mScaleMargin, mScaleMargin + shortScaleLenght, linePaint);
			}
		}
		// Tick index at half the measured width; 700dp over 7dp, halved, gives 50.
		int start = (int) (mScaleScrollViewRange / mScaleMargin / 2);
		// The final X is used rather than the current X, so the value and pointer show where the
		// running scroll ends. Because computeScroll shifts the canvas by the current X, the
		// pointer sits at the middle once settled.
		int scroller_X = mScroller.getFinalX();
		// rint rounds to the nearest tick: a final X of 20dp is about 2.86 gaps, so 50 + 3 = 53.
		mCountScale = start + (int) Math.rint((double) scroller_X / mScaleMargin) + minScaleValue;
		if (mScrollListener != null) {
			mScrollListener.onScaleScroll(mCountScale);
		}

		//绘制中间刻度尺的那根指针
		canvas.drawLine(start * mScaleMargin + scroller_X, mScaleMargin / 2,
				start * mScaleMargin + scroller_X, mScaleMargin / 2 + pointerLength, markPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// abortAnimation jumps the scroller to its end, and scrollTo applies that at once
				// so later deltas start there.
				if (mScroller != null && !mScroller.isFinished()) {
					mScroller.abortAnimation();
					scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
				}
				mScrollLastX = x;
				return true;
			}
			case MotionEvent.ACTION_MOVE: {
				// Positive when the finger moves left, which raises the value.
				int scroll_dx = mScrollLastX - x;
				// Drags past either bound go to the superclass; the value from the last draw can
				// still overshoot by one move, which release clamps.
				if (mCountScale <= minScaleValue && scroll_dx <= 0) {
					return super.onTouchEvent(event);
				} else if (mCountScale >= maxScaleValue && scroll_dx >= 0) {
					return super.onTouchEvent(event);
				} else {
					smoothScrollBy(scroll_dx, 0);
					mScrollLastX = x;
					postInvalidate();
					mTempScale = mCountScale;
					return true;
				}
			}
			case MotionEvent.ACTION_UP: {
				if (mCountScale < minScaleValue) {
					mCountScale = minScaleValue;
				}
				if (mCountScale > maxScaleValue) {
					mCountScale = maxScaleValue;
				}
				// Snaps to whole ticks: value 63 gives 13 gaps, 91dp, from the middle.
				int goal_x = (int) ((mCountScale - mMidCountScale) * mScaleMargin);
				mScroller.setFinalX(goal_x);
				postInvalidate();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 设置刻度尺的刻度值
	 *
	 * @param scrollScale 要显示的刻度值
	 */
	public void setSelectedIndex(int scrollScale) {
		if (scrollScale < minScaleValue || scrollScale > maxScaleValue) {
			return;
		}
		// The target is measured from the middle value, and smoothScrollBy is given only the
		// distance from the scroller's current final X.
		int goalX = (int) ((scrollScale - mMidCountScale) * mScaleMargin);
		smoothScrollBy(goalX - mScroller.getFinalX(), 0);
		postInvalidate();
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		// True while animating; invalidate asks for another frame so the loop runs until the
		// scroll ends.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			invalidate();
		}
	}

	public void smoothScrollBy(int dx, int dy) {
		// Starts from the final position, so two 10px calls aim 20px past the earlier end.
		mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		mScrollListener = listener;
	}

	public interface OnScrollListener {
		void onScaleScroll(int scale);
	}
}
