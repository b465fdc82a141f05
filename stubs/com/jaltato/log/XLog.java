// Stand-in for the xlog logger (com.qbw.log.XLog, here under the com.jaltato package) that the refresh
// layout library ships: formats the message and writes it to android.util.Log when enabled.
package com.jaltato.log;

import android.util.Log;

public class XLog {
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void v(String format, Object... args) {
        if (enabled) Log.v("XLog", args.length == 0 ? format : String.format(format, args));
    }
}
