/*
 * The Builder collects the content view, cancelable flag, gravity and animation style, and
 * create() turns them into a CommDialog whose window is full width with a transparent background.
 * Setters can be called in any order, because nothing reaches a dialog until create(). Each
 * create() call builds a new dialog from the values set at that moment.
 */
package com.belnono.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog without a title that shows a given content view, as wide as the screen and placed by
 * gravity (centre by default). The content view draws its own background.
 */
public class CommDialog extends Dialog {

    public CommDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        private View contentView;
        private boolean cancelable = true;
        private int gravity = Gravity.CENTER;
        private int animations;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setContentView(int layoutResID) {
            // The view is inflated with no parent, so any layout_ size on its root is dropped and
            // the window size set in create() decides the width.
            this.contentView = LayoutInflater.from(context).inflate(layoutResID, null);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDialogGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Style resource with the window's enter and exit animations.
         */
        public Builder setAnimations(int animations) {
            this.animations = animations;
            return this;
        }

        public CommDialog create() {
            CommDialog dialog = new CommDialog(context);
            // This has to come before setContentView, because a window feature cannot be requested
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            // The transparent drawable replaces the default dialog frame, so only the content
            // view's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This is set after setContentView so the window spans the screen width instead of the
            // theme's default, and its height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
            // 0 means no style was given, so the theme's default window animations stay.
            if (animations != 0) {
                window.setWindowAnimations(animations);
            }
            return dialog;
        }
    }
}
