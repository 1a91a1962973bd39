/*
 * Keeps a touch gesture inside this container by asking its parents not to intercept while the
 * gesture runs. It also consumes any touch its children leave unhandled.
 */
package com.belnono.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 线路图解决滑动冲突布局
 */
public class MapContainer extends RelativeLayout {

    public MapContainer(Context context) {
        this(context, null);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Never intercepts, so children see every event. Each event other than ACTION_UP asks the
     * parent chain not to intercept; ACTION_UP releases that request.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * Consumes every event no child handled, so touches on empty areas stay here instead of
     * passing to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
