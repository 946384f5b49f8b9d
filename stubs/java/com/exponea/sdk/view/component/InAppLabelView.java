/* Stand-in for the push and marketing SDK's InAppLabelView (com.dorsalin.sdk, not served by any registry): a title or body label of a rich-style in-app message. */
package com.dorsalin.sdk.view.component;

import android.content.Context;
import android.util.AttributeSet;

public class InAppLabelView extends android.widget.TextView {
  public InAppLabelView(Context context) {
    super(context);
  }

  public InAppLabelView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
