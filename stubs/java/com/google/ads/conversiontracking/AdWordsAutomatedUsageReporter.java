/* Stand-in for AdWords conversion tracking (com.google.ads.conversiontracking, not served by any registry): an ad service, it reports nothing. */
package com.google.ads.conversiontracking;

import android.content.Context;

public class AdWordsAutomatedUsageReporter {
  public static void enableAutomatedUsageReporting(Context context, String conversionId) {
  }
}
