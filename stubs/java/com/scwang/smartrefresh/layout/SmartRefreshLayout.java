// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts a header (a child that is a RefreshHeader) above its content. Pulling the content down
 * past the header height and letting go, or autoRefresh(), shows the header and calls the
 * OnRefreshListener; finishRefresh() slides it back up.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /**
     * This stub tells a header the new state only, as one of these ints. The library instead
     * passes the layout and the old and new RefreshState enum values to the header's
     * onStateChanged.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_PULL_DOWN = 1;
    public static final int STATE_RELEASE_TO_REFRESH = 2;
    public static final int STATE_REFRESHING = 3;
    public static final int STATE_FINISHED = 4;

    private View mHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private int mState = STATE_NONE;
    private int mSpinner;
    private float mTouchY;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState == STATE_REFRESHING) {
            return false;
        }
        animateSpinner(headerHeight());
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING) {
                    setState(STATE_FINISHED);
                    animateSpinner(0);
                }
            }
        }, delayed);
        return this;
    }

    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    private void startRefresh() {
        setState(STATE_REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void setState(int state) {
        mState = state;
        if (mHeader instanceof RefreshHeader) {
            ((RefreshHeader) mHeader).onStateChanged(state);
        }
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getMeasuredHeight();
    }

    private void moveSpinner(int spinner) {
        mSpinner = Math.max(0, spinner);
        requestLayout();
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mHeader != null) {
            mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = mContent.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mHeader != null) {
            mHeader.layout(0, mSpinner - mHeader.getMeasuredHeight(), mHeader.getMeasuredWidth(), mSpinner);
        }
        if (mContent != null) {
            mContent.layout(0, mSpinner, mContent.getMeasuredWidth(), mSpinner + mContent.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (dy > mTouchSlop && mState != STATE_REFRESHING
                        && (mContent == null || !mContent.canScrollVertically(-1))) {
                    mTouchY = ev.getY();
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger travel, so the header lags behind like a spring.
                moveSpinner((int) ((ev.getY() - mTouchY) / 2));
                // This stub calls setState, and so the header, on every move even when the state
                // has not changed, while the library notifies only on a change of state.
                setState(mSpinner >= headerHeight() ? STATE_RELEASE_TO_REFRESH : STATE_PULL_DOWN);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mState == STATE_RELEASE_TO_REFRESH) {
                    animateSpinner(headerHeight());
                    startRefresh();
                } else {
                    setState(STATE_NONE);
                    animateSpinner(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
