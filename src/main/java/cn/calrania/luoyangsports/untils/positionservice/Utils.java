/*
 * Holds the stop action shared by LocationService's receiver and whoever broadcasts getStopIntent
 * to end locating.
 */
package cn.calrania.luoyangsports.untils.positionservice;

import android.content.Intent;

public class Utils {

    /** Broadcast action that stops LocationService. */
    public static final String STOP_ACTION = "cn.calrania.luoyangsports.positionservice.STOP";

    public static Intent getStopIntent() {
        return new Intent(STOP_ACTION);
    }
}
