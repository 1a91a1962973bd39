// Stand-in for Android-PickerView (not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.BasePickerBuilder;
import com.contrarywind.view.WheelView;

/**
 * A dialog with a cancel / title / submit bar above a row of wheels. Submit hands the wheel
 * choice to the subclass's listener and closes the dialog; cancel only closes it.
 */
public abstract class BasePickerView {
    /**
     * Always shows the picker in a Dialog, at the bottom or at dialogGravity. When isDialog is
     * false, the library instead adds the picker to the activity's decor view and slides it in.
     */
    protected final Context context;
    private final BasePickerBuilder<?> mOptions;
    private final LinearLayout mWheels;
    private final TextView mTitle;
    private final View mRoot;
    private Dialog mDialog;

    protected BasePickerView(BasePickerBuilder<?> options) {
        mOptions = options;
        context = options.context;
        int padding = dp(12);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(options.textContentCancel, options.textColorCancel, padding);
        cancel.setOnClickListener(v -> dismiss());
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(options.textColorTitle);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setText(options.textContentTitle);
        TextView submit = button(options.textContentConfirm, options.textColorConfirm, padding);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        mWheels = new LinearLayout(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(options.bgColorWheel);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(mWheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout root = new FrameLayout(context);
        root.setPadding(options.marginLeft, options.marginTop, options.marginRight, options.marginBottom);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRoot = root;
    }

    private TextView button(String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        return view;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Adds a wheel column styled from the builder. */
    protected WheelView addWheel(String label) {
        WheelView wheel = new WheelView(context);
        wheel.setTextColorCenter(mOptions.textColorCenter);
        wheel.setDividerColor(mOptions.dividerColor);
        wheel.setLineSpacingMultiplier(mOptions.lineSpacingMultiplier);
        wheel.setItemsVisible(mOptions.itemsVisibleCount);
        wheel.isCenterLabel(mOptions.isCenterLabel);
        wheel.setCyclic(mOptions.cyclic);
        wheel.setLabel(label);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Hands the current choice to the listener; v is the submit button. */
    protected abstract void returnData(View v);

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mRoot);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(mOptions.isDialog ? mOptions.dialogGravity : Gravity.BOTTOM);
            }
        }
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
