/*
 * Plays a full-window circular reveal. fullActivity returns a builder, colorOrImageRes can set the
 * fill, and go runs the animation. go adds a full-size ImageView on top of the decor view and
 * clips it to a circle. The circle's radius sits in a one-element array shared by the outline
 * provider and a ValueAnimator. Each animation frame writes the new radius and asks for the
 * outline again. When the animation ends the listener runs, and the cover is removed one second
 * later.
 */
package com.belnono.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * 从某个控件开始，以圆形揭露动画铺满整个 Activity
 */
public class CircularAnimUtils {
    /**
     * Length of the growth animation in milliseconds.
     */
    private static final long DURATION = 618;

    public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
        return new FullActivityBuilder(activity, triggerView);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public static class FullActivityBuilder {
        private final Activity activity;
        private final View triggerView;
        /**
         * The fill defaults to the platform's white colour.
         */
        private int colorOrImageRes = android.R.color.white;

        FullActivityBuilder(Activity activity, View triggerView) {
            this.activity = activity;
            this.triggerView = triggerView;
        }

        /**
         * A colour or drawable resource that fills the screen.
         */
        public FullActivityBuilder colorOrImageRes(int colorOrImageRes) {
            this.colorOrImageRes = colorOrImageRes;
            return this;
        }

        /**
         * Grows a circle of the resource from the centre of the trigger view until it covers the
         * window, then calls listener. The cover is removed a second later, so the activity looks
         * as before when the user comes back.
         */
        public void go(final OnAnimationEndListener listener) {
            final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // The decor view is the window's root, so window coordinates are also the cover's
            // coordinates, and cx, cy is the trigger's centre in the cover.
            int[] location = new int[2];
            triggerView.getLocationInWindow(location);
            final int cx = location[0] + triggerView.getWidth() / 2;
            final int cy = location[1] + triggerView.getHeight() / 2;
            // w and h are the distances from the centre to the farther vertical and horizontal
            // edges. Their hypotenuse reaches the farthest corner. For example, a centre at (100,
            // 200) in a 1080x1920 window gives w = 980, h = 1720 and a final radius of about
            // 1979.6.
            int w = Math.max(cx, decorView.getWidth() - cx);
            int h = Math.max(cy, decorView.getHeight() - cy);
            // Starts as the largest circle that fits inside the trigger. An array is used because
            // the anonymous classes below must both read and change it, and a captured local must
            // be effectively final.
            final float[] radius = {Math.min(triggerView.getWidth(), triggerView.getHeight()) / 2f};

            final ImageView cover = new ImageView(activity);
            cover.setBackgroundResource(colorOrImageRes);
            cover.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Runs again on each invalidateOutline call and picks up the latest radius.
                    int r = (int) radius[0];
                    outline.setOval(cx - r, cy - r, cx + r, cy + r);
                }
            });
            // Without clipping, the cover would fill the whole window from the first frame.
            cover.setClipToOutline(true);
            // Added as the decor view's last child, so it is drawn above the activity's content.
            decorView.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ValueAnimator animator = ValueAnimator.ofFloat(radius[0], (float) Math.sqrt(w * w + h * h));
            animator.setDuration(DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // For an animator built with ofFloat, getAnimatedValue returns a Float.
                    radius[0] = (float) animation.getAnimatedValue();
                    cover.invalidateOutline();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // listener may be null, in which case the cover is only removed.
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    // The cover stays up for another second after the listener runs, then is taken
                    // out of the decor view.
                    cover.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            decorView.removeView(cover);
                        }
                    }, 1000);
                }
            });
            animator.start();
        }
    }
}
