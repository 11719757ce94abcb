/*
 * Shows a progress dialog that the user can't cancel, changes its message while it is showing, and
 * closes it. The caller keeps the returned Dialog and passes it to the other two methods.
 */
package com.mc.app.mshotel.common.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The waiting dialog shown while pictures are packed and sent.
 */
public class WeiboDialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        dialog.show();
        return dialog;
    }

    public static void setTitle(Dialog dialog, String msg) {
        if (dialog instanceof ProgressDialog && dialog.isShowing()) {
            ((ProgressDialog) dialog).setMessage(msg);
        }
    }

    public static void closeDialog(Dialog dialog) {
        // A null or already closed dialog is ignored, so a second close does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
