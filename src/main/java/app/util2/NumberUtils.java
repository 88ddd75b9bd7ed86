/*
 * Does exact decimal arithmetic and formatting on numbers held as strings, through BigDecimal.
 */
package app.util2;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {

  /**
   * 求和
   */
  public static String sum(String... numbers) {
    // Empty or null entries count as 0, and trailing zeros are stripped: "1.50" and "2.50" give
    // "4".
    BigDecimal sum = new BigDecimal(0);
    for (String number : numbers) {
      if (TextUtils.isEmpty(number)) {
        number = "0";
      }
      sum = sum.add(new BigDecimal(number));
    }
    return sum.stripTrailingZeros().toPlainString();
  }

  /**
   * 每位金额加逗号
   */
  public static String formatThousands(String number) {
    if (TextUtils.isEmpty(number)) {
      return "0";
    }
    BigDecimal bigDecimal = new BigDecimal(number);
    // "1234567.891" gives "1,234,567.89"; DecimalFormat rounds half-even by default.
    DecimalFormat decimalFormat = new DecimalFormat(",###.##");
    return decimalFormat.format(bigDecimal);
  }

  /**
   * 求乘积
   */
  public static String multiplyAll(String... numbers) {
    BigDecimal product = new BigDecimal(1);
    for (String number : numbers) {
      // An empty entry makes the whole product "0"; with no arguments the result is "1".
      if (TextUtils.isEmpty(number)) {
        number = "0";
      }
      product = product.multiply(new BigDecimal(number));
    }
    return product.stripTrailingZeros().toPlainString();
  }

  /**
   * 把多余的0去掉
   */
  public static String stripZeros(String number) {
    if (TextUtils.isEmpty(number)) {
      return "0";
    }
    return new BigDecimal(number).stripTrailingZeros().toPlainString();
  }

  public static String subtract(String number1, String number2) {
    BigDecimal bigDecimal1 = new BigDecimal(number1);
    BigDecimal bigDecimal2 = new BigDecimal(number2);
    // toString keeps the scale, so "5.00" minus "1" gives "4.00"; neither argument may be empty or
    // null.
    return bigDecimal1.subtract(bigDecimal2).toString();
  }
}
