/*
 * Shows a spinner dialog and returns it for dismissLoading, which ignores null or already hidden
 * dialogs.
 */
package cn.calrania.luoyangsports;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {

    public static Dialog showLoading(Context context, String message) {
        // Untitled, indeterminate and cancelable by back.
        return ProgressDialog.show(context, null, message, true, true);
    }

    public static void dismissLoading(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
