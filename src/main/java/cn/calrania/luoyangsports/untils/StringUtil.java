package cn.calrania.luoyangsports.untils;

import java.util.List;

/** Short name used by some adapters; same behaviour as StringUtils. */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }

    public static List<String> split(String s, String sep) {
        return StringUtils.split(s, sep);
    }

    public static String formatDistance(String s) {
        return StringUtils.formatDistance(s);
    }
}
