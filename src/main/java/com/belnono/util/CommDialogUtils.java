package com.belnono.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 通用提示对话框
 */
public class CommDialogUtils {

    /**
     * An empty title shows no title; a null cancel text shows no cancel button. Cancel only
     * closes the dialog; the ok listener decides itself whether to dismiss.
     */
    public static void showCommDialog(Context context, String title, String message, String okText,
                                      String cancelText, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(okText, okListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.show();
    }
}
