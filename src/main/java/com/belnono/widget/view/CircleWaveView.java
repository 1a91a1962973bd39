/*
 * Draws concentric rings that move outward from the view centre and fade as they near an outer
 * radius, driven by a background thread. start() launches the thread, which grows floatRadius and
 * posts redraws. stop(), loss of window focus or detaching ends it through the started flag.
 * init() reads the laid-out size when the window gains focus, and onDraw draws nothing before that
 * because maxRadius begins at -1. started, animThread and floatRadius are shared between the UI
 * thread and the animation thread.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belnono.R;
import com.belnono.util.ConvertUtils;

public class CircleWaveView extends View {

    /** 动画效果标识 **/
    private volatile boolean started = false;
    /**
     * Identity of the current animation thread; a loop whose own thread no longer equals this
     * exits, so after a restart only the newest loop keeps running.
     */
    private volatile Thread animThread;
    private float mWidth, mHeight;
    private float centerX, centerY;
    /**
     * Stays -1 until init() runs, and onDraw treats that as not ready.
     */
    private float maxRadius = -1;
    private Paint mLinePaint;//波纹线画笔
    /**
     * getResources() works here because field initialisers run inside the constructor, after
     * super() has returned.
     */
    private int waveColor = getResources().getColor(R.color.theme_color);//波纹颜色
    private float floatRadius;
    private int waveInterval = 50;//波纹间隔
    private boolean fillCircle = false;//是否填充圆

    private Paint mSolidPaint;

    /**
     * Runs on its own thread. Every 50ms it grows the radius by 4px and posts a redraw, until
     * started becomes false or a newer thread replaces it. Past maxRadius, the radius wraps to the same starting phase that
     * init() sets.
     */
    private Runnable thread = new Runnable() {
        @Override
        public void run() {
            while (started && Thread.currentThread() == animThread) {
                floatRadius += 4f;
                if (floatRadius > maxRadius) {
                    floatRadius = maxRadius % waveInterval;
                    postInvalidate();
                }
                postInvalidate();
                try {
                    // An interruption is only logged; the loop then re-checks started and
                    // animThread.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public CircleWaveView(Context context) {
        this(context, null);
    }

    public CircleWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(ConvertUtils.dp2px(getContext(), 1));
        mLinePaint.setColor(waveColor);
        mSolidPaint = new Paint();
        // The fill paint is only set up when fillCircle is true; its stroke width equals
        // waveInterval, so each band fills the gap between two rings.
        if (fillCircle) {
            mSolidPaint.setStyle(Paint.Style.STROKE);
            mSolidPaint.setStrokeWidth(waveInterval);
            mSolidPaint.setColor(getResources().getColor(R.color.theme_color));
        }
    }

    private void init() {//初始化数据
        mWidth = getWidth();
        mHeight = getHeight();
        centerX = mWidth / 2;
        centerY = mHeight / 2;
        // The outer radius is 5/11 of the height: a 220px tall view gives 100, and the starting
        // phase is 100 % 50 = 0.
        maxRadius = mHeight * 5 / 11;
        floatRadius = maxRadius % waveInterval;
    }

    public void start() {
        // The guard keeps a second call from spawning another thread while one is running.
        if (!started) {
            started = true;
            animThread = new Thread(thread);
            animThread.start();
        }
    }

    public void stop() {
        // Clearing the flag lets the loop exit after its current sleep; the thread is neither
        // interrupted nor joined.
        started = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxRadius <= 0) {
            return;
        }
        // Only the phase within one interval matters, and the first ring sits a sixth of the width
        // beyond it: width 300 and floatRadius 130 put rings at 80, 130 and 180.
        float mRadius = floatRadius % waveInterval;
        mRadius += mWidth / 6;
        int saveAlpha;
        while (true) {
            // Alpha falls linearly with radius: with maxRadius 100, a ring at 80 gets (1 - 0.8) *
            // 255 = 51. Each pass adds a positive interval, so alpha reaches 0 and this return
            // ends the loop.
            saveAlpha = (int) ((1.0f - mRadius / maxRadius) * 255);
            if (saveAlpha <= 0) {
                return;
            }
            if (fillCircle) {
                // Filled bands use a quarter of the ring alpha (shift right by 2), centred halfway
                // between this ring and the one before.
                mSolidPaint.setAlpha(saveAlpha >> 2);
                canvas.drawCircle(centerX, centerY, mRadius - waveInterval / 2, mSolidPaint);
            }
            mLinePaint.setAlpha(saveAlpha);
            canvas.drawCircle(centerX, centerY, mRadius, mLinePaint);
            mRadius += waveInterval;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // Re-reading the size on focus picks up the current width and height; focus only stops
            // the animation, it never restarts it.
            init();
        } else {
            stop();
        }
    }

}
