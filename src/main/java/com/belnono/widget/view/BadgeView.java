/*
 * Setters return this for chaining and only store values. Size, gravity and spacing are applied
 * when bind builds the badge's layout params, so they must be set before bind. bind moves the
 * target out of its parent into a new FrameLayout placed at the same index with the target's
 * layout params, and unbind reverses this. target and container record the binding, so one badge
 * binds to at most one view at a time.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnono.util.ConvertUtils;

/**
 * Red badge (a dot when it has no text) pinned to a corner of another view. bind wraps the target
 * in a FrameLayout holding the target and the badge; unbind puts the target back.
 */
public class BadgeView extends TextView {

    private int badgeWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int badgeHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int badgeGravity = Gravity.RIGHT | Gravity.TOP;
    private int horizontalSpace;
    private int verticalSpace;
    private View target;
    private FrameLayout container;

    public BadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // The badge is an oval by default, so with a set size and no text it is a round dot.
        setShape(1);
    }

    /**
     * Size in dp.
     */
    public BadgeView setWidthAndHeight(int width, int height) {
        // Values are stored as pixels at call time; WRAP_CONTENT stays until this is called.
        badgeWidth = ConvertUtils.dp2px(getContext(), width);
        badgeHeight = ConvertUtils.dp2px(getContext(), height);
        return this;
    }

    /**
     * Text size in sp; 0 hides any text.
     */
    public BadgeView setTextSize(int size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        return this;
    }

    /**
     * 1 draws an oval, anything else a rounded rectangle.
     */
    public BadgeView setShape(int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.RED);
        if (shape == 1) {
            drawable.setShape(GradientDrawable.OVAL);
        } else {
            // The 4dp radius is converted to pixels for the current density.
            drawable.setCornerRadius(ConvertUtils.dp2px(getContext(), 4));
        }
        setBackground(drawable);
        return this;
    }

    /**
     * Distance in dp from the target's edges on the gravity sides.
     */
    public BadgeView setSpace(int horizontal, int vertical) {
        horizontalSpace = ConvertUtils.dp2px(getContext(), horizontal);
        verticalSpace = ConvertUtils.dp2px(getContext(), vertical);
        return this;
    }

    public void bind(View view) {
        // Nothing happens when already bound, so a second bind keeps the first target. The view
        // must also sit in a ViewGroup, since the container is put into that parent.
        if (target != null || view == null || !(view.getParent() instanceof ViewGroup)) {
            return;
        }
        target = view;
        ViewGroup parent = (ViewGroup) view.getParent();
        // The index and params are read before removeView so the container can take the target's
        // exact slot and size.
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams targetParams = view.getLayoutParams();
        parent.removeView(view);

        container = new FrameLayout(getContext());
        // The container takes over the target's old params, while the target itself wraps its
        // content inside it.
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(badgeWidth, badgeHeight, badgeGravity);
        // Margins are set on all four sides, but only those on the gravity's sides move the badge.
        // With RIGHT|TOP and setSpace(4, 2), the badge sits 4dp from the right edge and 2dp from
        // the top.
        badgeParams.setMargins(horizontalSpace, verticalSpace, horizontalSpace, verticalSpace);
        // The badge is added after the target, so it is drawn on top.
        container.addView(this, badgeParams);
        parent.addView(container, index, targetParams);
    }

    public void unbind() {
        if (target == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) container.getParent();
        int index = parent.indexOfChild(container);
        // The container's params are the target's original ones, so the target returns with its
        // old size at its old index.
        ViewGroup.LayoutParams targetParams = container.getLayoutParams();
        parent.removeView(container);
        // The target is freed from the container before being re-added, because a view that still
        // has a parent cannot be added to another.
        container.removeAllViews();
        parent.addView(target, index, targetParams);
        target = null;
        container = null;
    }
}
