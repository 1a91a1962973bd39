/*
 * Setters store options in fields and return this for chaining. creat() reads them once to inflate
 * the layout, fill the MaxByteLengthEditText and wrap the view in a centred CommDialog, so later
 * setter calls do not change a dialog already built. The click handlers capture that dialog and
 * field, but read onSureListener at click time, so the listener may be set after creat().
 */
package com.belnono.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnono.R;
import com.belnono.widget.view.MaxByteLengthEditText;

/**
 * Dialog with one text field for a name. Sure hands the typed text to OnSureListener and closes;
 * cancel just closes. Set it up with the setters, then creat() and show().
 */
public class InputNameDialog {

    private Context context;
    private String title;
    private String hint;
    /**
     * 0 or less leaves the field's byte limit unset.
     */
    private int length;
    /**
     * This is used only when text is also set.
     */
    private String inputContent;
    private String text;
    private OnSureListener onSureListener;

    public interface OnSureListener {
        void onSure(String name);
    }

    public InputNameDialog(Context context) {
        this.context = context;
    }

    public InputNameDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public InputNameDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    /**
     * Most bytes (UTF-8) the name may take.
     */
    public InputNameDialog setLength(int length) {
        this.length = length;
        return this;
    }

    /**
     * Leading part of the text that is selected when the dialog opens, so typing replaces it and
     * keeps the rest.
     */
    public InputNameDialog setInputContent(String inputContent) {
        this.inputContent = inputContent;
        return this;
    }

    /**
     * Text the field starts with.
     */
    public InputNameDialog setText(String text) {
        this.text = text;
        return this;
    }

    public InputNameDialog setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
        return this;
    }

    /**
     * Each call inflates a fresh view, so several dialogs can come from one instance.
     */
    public Dialog creat() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_name, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final MaxByteLengthEditText et_name = (MaxByteLengthEditText) view.findViewById(R.id.et_name);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        if (title != null) {
            tv_title.setText(title);
        }
        if (hint != null) {
            et_name.setHint(hint);
        }
        if (length > 0) {
            et_name.setMaxByteLength(length);
        }
        if (text != null) {
            et_name.setText(text);
            // end is read back from the field rather than from text, so the selection never runs
            // past what the field actually holds.
            int end = et_name.getText().length();
            // With text "Walk 2" and inputContent "Walk", characters 0 to 4 are selected. If text
            // does not start with inputContent, the cursor goes to the end instead.
            if (inputContent != null && text.startsWith(inputContent)) {
                et_name.setSelection(0, Math.min(inputContent.length(), end));
            } else {
                et_name.setSelection(end);
            }
        }

        final CommDialog dialog = new CommDialog.Builder(context)
                .setContentView(view)
                .setDialogGravity(Gravity.CENTER)
                .create();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs. An empty field is passed on as an
                // empty string, with no check.
                dialog.dismiss();
                if (onSureListener != null) {
                    onSureListener.onSure(et_name.getText().toString());
                }
            }
        });
        return dialog;
    }
}
