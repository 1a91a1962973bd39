package com.belnono.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that counts up from 0 to the whole number it is given.
 */
public class NumberAnimTextView extends TextView {

    private static final long DURATION = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        this(context, null);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumberString(String number) {
        // A new number restarts the count, so two quick readings do not write over each other.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, Integer.parseInt(number));
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        animator.start();
    }
}
