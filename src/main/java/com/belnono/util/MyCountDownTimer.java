/*
 * Wraps CountDownTimer so that callers get each tick and the finish through one listener instead
 * of subclassing it. The listener can be set or replaced at any time, and with no listener set,
 * ticks and the finish pass without effect.
 */
package com.belnono.util;

import android.os.CountDownTimer;

/**
 * 倒计时，通过 OnTimeListener 回调
 */
public class MyCountDownTimer extends CountDownTimer {
    private OnTimeListener onTimeListener;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The null check lets the timer run before setOnTimeListener is called, or with no
        // listener at all.
        if (onTimeListener != null) {
            onTimeListener.onCountDown(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (onTimeListener != null) {
            onTimeListener.onFinished();
        }
    }

    public interface OnTimeListener {
        void onCountDown(long millisUntilFinished);

        void onFinished();
    }
}
