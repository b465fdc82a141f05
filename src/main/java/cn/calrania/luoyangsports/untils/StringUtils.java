package cn.calrania.luoyangsports.untils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * String checks, splitting/joining and number formatting for display (two decimals).
 */
public class StringUtils {

    /** Null, blank or the text "null" (what "" + null gives) counts as empty. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s.trim());
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean isPhoneNumber(String s) {
        return s != null && s.trim().matches("^1[3-9]\\d{9}$");
    }

    public static String join(List<String> list, String sep) {
        if (list == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(sep);
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static List<String> split(String s, String sep) {
        return splitToList(s, sep);
    }

    public static ArrayList<String> splitToList(String s, String sep) {
        ArrayList<String> list = new ArrayList<>();
        if (isEmpty(s)) return list;
        for (String part : s.split(Pattern.quote(sep))) {
            if (part.trim().length() > 0) list.add(part.trim());
        }
        return list;
    }

    /** "12.345" -> "12.35"; text that is not a number gives "0.00". */
    public static String formatDecimal(String s) {
        try {
            return new DecimalFormat("0.00").format(Double.parseDouble(s.trim()));
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static String formatDouble(double d) {
        return formatDecimal(String.valueOf(d));
    }

    public static String formatNumber(float f) {
        return formatDecimal(String.valueOf(f));
    }

    public static String formatNumber(String s) {
        return formatDecimal(s);
    }

    public static String formatMoney(String s) {
        return formatDecimal(s);
    }

    public static String formatPrice(String s) {
        return formatDecimal(s);
    }

    public static String formatValue(String s) {
        return formatDecimal(s);
    }

    public static String formatDistance(String s) {
        return formatDecimal(s);
    }

    /** Whole-number part: "7.83" -> "7". */
    public static String integerPart(String s) {
        if (s == null) return "0";
        int dot = s.indexOf('.');
        return dot < 0 ? s : (dot == 0 ? "0" : s.substring(0, dot));
    }

    public static String toIntString(String s) {
        return integerPart(s);
    }
}
