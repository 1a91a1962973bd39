/*
 * The constructor does all the setup. It inflates the layout, makes the window a full-width
 * transparent strip at the bottom, and registers the dialog itself as click handler for the three
 * buttons. onClick closes the dialog for any button, then reports 1 or 2 through the listener;
 * cancel reports nothing.
 */
package com.belnono.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belnono.R;

/**
 * Bottom sheet for changing the avatar: take a photo (1) or pick one from the album (2). The
 * choice goes to OnSelectedListener and closes the dialog.
 */
public class ModifyHeadPortraitDialog extends Dialog implements View.OnClickListener {

    private static final int TAKE_PHOTO = 1;
    private static final int SELECT_ALBUM = 2;

    private OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    public ModifyHeadPortraitDialog(Context context) {
        super(context);
        // This is called before setContentView, as a window feature must be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_modify_head_portrait);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        ((TextView) findViewById(R.id.tv_take_photo)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_select_album)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(this);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Without a listener, every button still closes the dialog.
        if (onSelectedListener == null) {
            return;
        }
        // tv_cancel matches no case, so it only dismisses.
        switch (v.getId()) {
            case R.id.tv_take_photo:
                onSelectedListener.onSelected(TAKE_PHOTO);
                break;
            case R.id.tv_select_album:
                onSelectedListener.onSelected(SELECT_ALBUM);
                break;
        }
    }
}
