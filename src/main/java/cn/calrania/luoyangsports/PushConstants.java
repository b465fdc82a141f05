/*
 * Holds the app's custom permission name for receiving MiPush messages.
 */
package cn.calrania.luoyangsports;

public final class PushConstants {
    public static final class PushPermission {
        public static final String MIPUSH_RECEIVE_PERMISSION = "cn.calrania.luoyangsports.permission.MIPUSH_RECEIVE";
    }

}
