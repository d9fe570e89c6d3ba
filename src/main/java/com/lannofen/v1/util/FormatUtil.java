/*
 * Formats amounts with two decimals and millisecond timestamps as year-month-day, in the default
 * locale and time zone.
 */
package com.lannofen.v1.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtil {
    public static String format(double money) {
        return String.format("%.2f", money);
    }

    public static String formatMoney(double money) {
        // Adds grouping separators: 1200.5 becomes 1,200.50.
        return String.format("%,.2f", money);
    }

    /**
     * An int or long argument picks this overload rather than format(double).
     */
    public static String format(long date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(date));
    }
}
