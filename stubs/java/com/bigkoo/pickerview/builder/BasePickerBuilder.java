// Stand-in for Android-PickerView (not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.Gravity;

/**
 * Settings shared by the three picker builders; each setter returns the concrete builder so the
 * calls can be chained. The pickers read these fields when they are shown.
 */
@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    public final Context context;
    public String textContentConfirm = "OK";
    public String textContentCancel = "Cancel";
    public String textContentTitle = "";
    public int textColorTitle = 0xFF000000;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int bgColorWheel = 0xFFFFFFFF;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;
    public boolean isCenterLabel = true;
    public boolean cyclic;
    public boolean isDialog;
    public int dialogGravity = Gravity.CENTER;
    public int marginLeft, marginTop, marginRight, marginBottom;

    protected BasePickerBuilder(Context context) {
        this.context = context;
    }

    public B setSubmitText(String text) {
        textContentConfirm = text;
        return (B) this;
    }

    public B setCancelText(String text) {
        textContentCancel = text;
        return (B) this;
    }

    public B setTitleText(String text) {
        textContentTitle = text;
        return (B) this;
    }

    public B setTitleColor(int color) {
        textColorTitle = color;
        return (B) this;
    }

    public B setCancelColor(int color) {
        textColorCancel = color;
        return (B) this;
    }

    public B setSubmitColor(int color) {
        textColorConfirm = color;
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        textColorCenter = color;
        return (B) this;
    }

    public B setBgColor(int color) {
        bgColorWheel = color;
        return (B) this;
    }

    public B setDividerColor(int color) {
        dividerColor = color;
        return (B) this;
    }

    public B setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return (B) this;
    }

    public B setItemsVisible(int count) {
        itemsVisibleCount = count;
        return (B) this;
    }

    public B isCenterLabel(boolean centerLabel) {
        isCenterLabel = centerLabel;
        return (B) this;
    }

    public B isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return (B) this;
    }

    /** true: a floating dialog placed by setDialogGravity; false: a full-width sheet at the bottom. */
    public B isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return (B) this;
    }

    public B setDialogGravity(int gravity) {
        dialogGravity = gravity;
        return (B) this;
    }

    /** Margins in pixels around the picker inside its dialog. */
    public B setMagin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return (B) this;
    }
}
