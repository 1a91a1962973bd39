/*
 * The builder creates the CustomPopWindow up front and writes the dim alpha and dismiss listener
 * straight into it. Size, focus, outside-touch and clipping settings wait in the builder until
 * create() builds the PopupWindow. show and dismiss need create() to have run first, since it is
 * what sets popupWindow. Each show dims the activity first, and the dismiss listener installed in
 * create() sets alpha back to 1 and then calls the caller's listener, so dimming and undimming
 * stay paired however the popup is closed.
 */
package com.belnono.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built by PopupWindowBuilder. With a background alpha set, the activity behind is
 * dimmed to it while the popup shows.
 */
public class CustomPopWindow {

    private Context context;
    private PopupWindow popupWindow;
    /**
     * 1 means no dimming, because darkenBackground acts only when this is below 1.
     */
    private float bgDarkAlpha = 1f;
    private PopupWindow.OnDismissListener onDismissListener;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public void showAsDropDown(View anchor) {
        darkenBackground(bgDarkAlpha);
        popupWindow.showAsDropDown(anchor);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        darkenBackground(bgDarkAlpha);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * This goes through the PopupWindow's own dismiss, so the listener installed in create() still
     * restores the background.
     */
    public void dissmiss() {
        popupWindow.dismiss();
    }

    /**
     * The check uses bgDarkAlpha, not the argument, so the restore call with 1f applies only when
     * dimming was configured. With bgDarkAlpha 0.8f, show sets the window alpha to 0.8 and dismiss
     * sets it back to 1. A context that is not an Activity skips both.
     */
    private void darkenBackground(float alpha) {
        if (bgDarkAlpha < 1f && context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {

        private CustomPopWindow customPopWindow;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private boolean clippingEnable = true;

        public PopupWindowBuilder(Context context) {
            customPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Alpha of the activity window while the popup shows, e.g. 0.8f.
         */
        public PopupWindowBuilder setBgDarkAlpha(float bgDarkAlpha) {
            customPopWindow.bgDarkAlpha = bgDarkAlpha;
            return this;
        }

        public PopupWindowBuilder setClippingEnable(boolean clippingEnable) {
            this.clippingEnable = clippingEnable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            customPopWindow.onDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            final CustomPopWindow pop = customPopWindow;
            // Width and height are the WRAP_CONTENT default or whatever size() stored, passed as
            // they are.
            PopupWindow popupWindow = new PopupWindow(contentView, width, height, focusable);
            // A background is needed for outside touches to dismiss the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setClippingEnabled(clippingEnable);
            // This replaces any listener on the PopupWindow. The caller's own listener is kept in
            // onDismissListener and called from here after the alpha is restored.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    pop.darkenBackground(1f);
                    if (pop.onDismissListener != null) {
                        pop.onDismissListener.onDismiss();
                    }
                }
            });
            // The builder holds one instance, so a second create() call swaps the PopupWindow of
            // that same object.
            pop.popupWindow = popupWindow;
            return pop;
        }
    }
}
