/*
 * A call within 1000 ms of the previous one counts as fast; every call resets the shared
 * timestamp.
 */
package app.util2;

public class FastClickUtils {

  public static long lastClickTime = 0;

  /**
   * 判断用户是否快速点击
   */
  public static boolean isFastClick() {
    long curClickTime = System.currentTimeMillis();
    boolean isFastClick = (curClickTime - lastClickTime) <= 1000;
    lastClickTime = curClickTime;
    return isFastClick;
  }

}
