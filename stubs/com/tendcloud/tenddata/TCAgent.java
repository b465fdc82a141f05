// Stand-in for TalkingData's com.tendcloud.tenddata.TCAgent: no network; page events are kept in
// memory ("start:name" / "end:name") so a test can read them.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TCAgent {
    public static final List<String> events = new ArrayList<>();
    public static String appId, channel;
    public static boolean reportUncaughtExceptions;

    public static void init(Context context, String appId, String channel) {
        TCAgent.appId = appId;
        TCAgent.channel = channel;
    }

    public static void setReportUncaughtExceptions(boolean report) {
        reportUncaughtExceptions = report;
    }

    public static void onPageStart(Context context, String page) {
        events.add("start:" + page);
    }

    public static void onPageEnd(Context context, String page) {
        events.add("end:" + page);
    }
}
