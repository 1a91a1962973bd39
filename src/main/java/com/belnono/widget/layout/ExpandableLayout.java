/*
 * Height is driven by expansion. onMeasure measures the children normally, then scales the
 * measured height, so expansion 0.5 with 200px of content reports 100px. setExpanded moves
 * expansion to 0 or 1, either at once or through a ValueAnimator. Each animator update calls
 * setExpansion, which also toggles visibility and requests a new layout.
 */
package com.belnono.widget.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container that folds its content away or unfolds it, optionally animating its height. It starts
 * collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    private static final long DURATION = 300;

    /**
     * Share of the content height shown: 0 collapsed, 1 expanded.
     */
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This matches the initial expansion of 0.
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rounding keeps the height a whole pixel count.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        float target = expand ? 1f : 0f;
        // Cancelling the running animation first makes a reversal start from the current value, so
        // collapsing at 0.6 animates from 0.6 to 0 rather than jumping.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        // The view is GONE only at exactly 0, so a collapsing animation stays visible until its
        // final frame.
        setVisibility(expansion == 0 ? GONE : VISIBLE);
        requestLayout();
    }
}
