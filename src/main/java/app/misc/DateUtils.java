/*
 * Reformats date strings: formatDate parses with one SimpleDateFormat pattern and prints with
 * another, and each named helper fixes one pattern pair. Empty or null input gives "", and text
 * that fails to parse comes back unchanged.
 */
package app.misc;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(String date, String fromFormat, String format) {
        if (TextUtils.isEmpty(date)) return "";
        try {
            // A new formatter per call means none is shared between threads. Parsing is lenient,
            // so a month of 13 rolls into January of the next year, and text after a match is
            // ignored. Both formatters use the default zone, so the day is printed in the zone it
            // was read in.
            Date d = new SimpleDateFormat(fromFormat).parse(date);
            return new SimpleDateFormat(format).format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * 格式化 '20211001' => '2021-10-01'
     */
    public static String formatYmdToDash(String ymd) {
        return formatDate(ymd, "yyyyMMdd", "yyyy-MM-dd");
    }

    /**
     * 格式化 '20211001' => '2021.10'
     */
    public static String formatYmdToYearMonth(String ymd) {
        return formatDate(ymd, "yyyyMMdd", "yyyy.MM");
    }

    /**
     * 格式化 '202110' => '2021.10'
     */
    public static String formatYyyyMmToYearMonth(String yyyyMM) {
        return formatDate(yyyyMM, "yyyyMM", "yyyy.MM");
    }

    /**
     * 格式化 'yyyy-MM-dd HH:mm:ss' => 'yyyy-MM-dd'
     */
    public static String formatDateTimeToDate(String datetime) {
        return formatDate(datetime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    /**
     * 格式化 'yyyy-MM-dd HH:mm:ss' => 'yyyy年MM月dd日'
     */
    public static String formatDateTimeToChinese(String datetime) {
        return formatDate(datetime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日");
    }

    /**
     * 格式化 'yyyyMMddHHmmss' => 'yyyy-MM-dd'
     */
    public static String formatCompactDateTime(String datetime) {
        return formatDate(datetime, "yyyyMMddHHmmss", "yyyy-MM-dd");
    }
}
