/* Stand-in for the push and marketing SDK's DorsalinWebView (com.dorsalin.sdk, not served by any registry): the web view that shows an HTML in-app message. */
package com.dorsalin.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

public class DorsalinWebView extends android.webkit.WebView {
  public DorsalinWebView(Context context) {
    super(context);
  }

  public DorsalinWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
