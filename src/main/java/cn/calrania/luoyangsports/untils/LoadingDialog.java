package cn.calrania.luoyangsports.untils;

import android.app.ProgressDialog;
import android.content.Context;

/** Non-cancelable "please wait" dialog. */
public class LoadingDialog {

    private ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void show(String message, Context context) {
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
