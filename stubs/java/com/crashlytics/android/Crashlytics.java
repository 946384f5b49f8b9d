/* Stand-in for Fabric's Crashlytics (com.crashlytics.android, not served by any registry): crash reports go to the log. */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
  public static void log(int priority, String tag, String msg) {
    Log.println(priority < Log.VERBOSE ? Log.VERBOSE : priority, tag, msg);
  }

  public static void logException(Throwable throwable) {
    Log.w("Crashlytics", throwable);
  }
}
