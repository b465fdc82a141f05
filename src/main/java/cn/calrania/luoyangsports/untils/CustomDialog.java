/*
 * A Dialog that, through its public constructor, shows a caller-supplied view centred on screen at
 * a fixed window size under a given theme; the protected constructors only pass through to Dialog.
 */
package cn.calrania.luoyangsports.untils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CustomDialog extends Dialog {

    Context context;

    protected CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        // Width and height go straight into the window layout params, so pixel sizes or the
        // LayoutParams size constants both work.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = height;
        params.width = width;
        window.setAttributes(params);
    }
}
