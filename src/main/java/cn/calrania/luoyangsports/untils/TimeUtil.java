package cn.calrania.luoyangsports.untils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Milliseconds since 1970 (as text) -> "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(String millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(Long.parseLong(millis.trim())));
    }

    public static String formatTimestamp(String millis) {
        return formatTime(millis);
    }

    /** Date text in the given pattern -> its milliseconds since 1970 as text; "" if unreadable. */
    public static String formatTime(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /** Seconds (as text) -> "HH:mm:ss". */
    public static String formatDuration(String seconds) {
        long s = toSeconds(seconds);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public static String formatSeconds(String seconds) {
        return formatDuration(seconds);
    }

    /** Seconds (as text) -> spoken form such as "1小时5分20秒". */
    public static String formatSpeakDuration(String seconds) {
        long s = toSeconds(seconds);
        return (s >= 3600 ? s / 3600 + "小时" : "") + (s >= 60 ? s / 60 % 60 + "分" : "") + s % 60 + "秒";
    }

    private static long toSeconds(String seconds) {
        try {
            return (long) Double.parseDouble(seconds.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
