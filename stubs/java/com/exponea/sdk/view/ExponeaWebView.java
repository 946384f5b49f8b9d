/* Stand-in for the Exponea SDK's ExponeaWebView (com.exponea.sdk, not served by any registry): the web view that shows an HTML in-app message. */
package com.exponea.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

public class ExponeaWebView extends android.webkit.WebView {
  public ExponeaWebView(Context context) {
    super(context);
  }

  public ExponeaWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
