/*
 * Formats amounts to two decimal places, optionally prefixed by a yuan sign with a space on each
 * side.
 */
package cn.calrania.luoyangsports.untils;

import java.text.DecimalFormat;

/**
 * 金额格式化
 */
public class PriceFormatter {

    public static String formatYuan(double value) {
        String yuan = " ¥ ";
        // DecimalFormat rounds half-even and uses the default locale's symbols, so 2.125 gives " ¥
        // 2.12" and some locales print a comma.
        DecimalFormat df = new DecimalFormat("0.00");
        return yuan + df.format(value);
    }

    public static String formatAmount(double value) {
        DecimalFormat df = new DecimalFormat("0.00");
        return "" + df.format(value);
    }

    public static String formatYuan(String value) {
        String yuan = " ¥ ";
        // A non-numeric string throws NumberFormatException, and null throws NullPointerException.
        double val = Double.valueOf(value);
        DecimalFormat df = new DecimalFormat("0.00");
        return yuan + df.format(val);
    }

    public static String formatAmount(String value) {
        double val = Double.valueOf(value);
        DecimalFormat df = new DecimalFormat("0.00");
        return "" + df.format(val);
    }

    public static String formatInteger(double value){
        // Half-even rounding applies here too: 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat df = new DecimalFormat("0");
        return df.format(value);
    }
}
