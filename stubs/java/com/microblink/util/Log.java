/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): its log, written to Android's log with the "{}" placeholders filled in order. */
package com.microblink.util;

public class Log {
  public static void setApplicationContext(android.content.Context context) {
  }

  private static String format(String message, Object... args) {
    StringBuilder b = new StringBuilder();
    int from = 0;
    for (Object arg : args) {
      int at = message.indexOf("{}", from);
      if (at < 0) break;
      b.append(message, from, at).append(arg);
      from = at + 2;
    }
    return b.append(message.substring(from)).toString();
  }

  private static String tag(Object owner) {
    return owner instanceof String ? (String) owner : owner == null ? "Microblink" : owner.getClass().getSimpleName();
  }

  public static void v(Object owner, String message, Object... args) {
    android.util.Log.v(tag(owner), format(message, args));
  }

  public static void d(Object owner, String message, Object... args) {
    android.util.Log.d(tag(owner), format(message, args));
  }

  public static void i(Object owner, String message, Object... args) {
    android.util.Log.i(tag(owner), format(message, args));
  }

  public static void w(Object owner, String message, Object... args) {
    android.util.Log.w(tag(owner), format(message, args));
  }

  public static void w(Object owner, Throwable throwable, String message, Object... args) {
    android.util.Log.w(tag(owner), format(message, args), throwable);
  }

  public static void e(Object owner, String message, Object... args) {
    android.util.Log.e(tag(owner), format(message, args));
  }

  public static void e(Object owner, Throwable throwable, String message, Object... args) {
    android.util.Log.e(tag(owner), format(message, args), throwable);
  }
}
