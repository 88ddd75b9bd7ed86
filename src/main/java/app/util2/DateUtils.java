/*
 * Reads the day, month and year from a Date through a Calendar in the default time zone and
 * locale.
 */
package app.util2;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
  public static int getDay(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return calendar.get(Calendar.DAY_OF_MONTH);
  }

  public static int getMonth(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Calendar.MONTH counts from 0, so January is returned as 1.
    return calendar.get(Calendar.MONTH) + 1;
  }

  public static int getYear(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return calendar.get(Calendar.YEAR);
  }

}
