/*
 * Logging entry points with empty bodies, so every call from the other utilities does nothing.
 */
package app.util2;

public class LogUtils {

  public static void logInfo(String message) {
  }

  public static void logDebug(String message) {
  }

  public static void logWarn(String message) {
  }

  public static void logTagged(String tag, String message) {
  }

  public static void logErrorWithTag(String tag, String message) {
  }

}
