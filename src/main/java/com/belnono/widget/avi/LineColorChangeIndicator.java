/*
 * Draws a row of five dots and, while animating, highlights one dot at a time, moving the
 * highlight every 300 ms. onDraw paints the selected dot in an accent color picked by the app's
 * themeType and paints the other dots in a plain color. If animation is on, onDraw then posts a
 * delayed message to the handler. The handler advances selectPosition and calls invalidate, which
 * runs onDraw again, so the two keep the cycle going. startAnim and stopAnim switch the isAnim
 * flag, and detaching from the window drops any pending step.
 */
package com.belnono.widget.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.belnono.AppApplication;
import com.belnono.util.ConvertUtils;

public class LineColorChangeIndicator extends View {

    private int width;
    private int height;
    private float radius;
    private float space;

    private final static int UPDATE_POINT = 1;
    /**
     * Sets both the measured width and the number of dots drawn in onDraw.
     */
    private final static int pointCount = 5; //点的总数
    /**
     * Index of the highlighted dot, kept in 0..pointCount-1 by the handler's wrap-around.
     */
    private int selectPosition; //选中的位置
    private boolean isAnim;
    private Paint paint;

    public LineColorChangeIndicator(Context context) {
        this(context, null);
    }

    public LineColorChangeIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineColorChangeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = ConvertUtils.dp2px(context, 2.5f);
        space = ConvertUtils.dp2px(context, 8f);

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // The width fits five diameters plus four gaps exactly. With radius 2.5dp and space 8dp
        // this is 2*2.5*5 + 4*8 = 57dp in pixels. The height is taken from the spec size whatever
        // its mode.
        width = (int) (radius * 2 * pointCount + (pointCount - 1) * space);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < pointCount; i++) {
            if (selectPosition == i) {
                paint.setColor(Color.parseColor(AppApplication.getInstance().themeType == 0 ?
                        "#4FDCEA" : (AppApplication.getInstance().themeType == 1 ? "#FB7510" : "#FF5E5C")));
            } else {
                paint.setColor(Color.parseColor(AppApplication.getInstance().themeType == 0 ?
                        "#C8C8C8" : (AppApplication.getInstance().themeType == 1 ? "#FFFFFF" : "#C8C8C8")));
            }
            // The center x of dot i is radius + i*(2*radius + space), so dot 0 touches the left
            // edge. Dot 2 sits at 2.5 + 2*13 = 28.5dp. The dots are centered vertically on
            // height/2, which uses integer division.
            canvas.drawCircle(radius + i * (radius * 2 + space), height / 2, radius, paint);
        }
        // The hasMessages check keeps at most one step pending, even when onDraw runs for other
        // reasons such as layout or a parent redraw.
        if (isAnim && !handler.hasMessages(UPDATE_POINT)) {
            handler.sendEmptyMessageDelayed(UPDATE_POINT, 300);
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case UPDATE_POINT:
                    // Wraps the highlight from the last dot back to the first, giving
                    // 0,1,2,3,4,0,...
                    if (selectPosition == pointCount - 1) {
                        selectPosition = 0;
                    } else {
                        selectPosition++;
                    }
                    invalidate();
                    break;
            }
        };
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending steps are dropped, but isAnim stays set, so the next onDraw after the view is
        // attached again restarts the cycle.
        handler.removeCallbacksAndMessages(null);
    }

    public void startAnim() {
        isAnim = true;
        // Advances the highlight at once, with no delay. Every later step is scheduled from
        // onDraw.
        handler.sendEmptyMessage(UPDATE_POINT);
    }

    public void stopAnim() {
        isAnim = false;
        // The current dot stays highlighted because selectPosition is not reset.
        handler.removeMessages(UPDATE_POINT);
    }

}
