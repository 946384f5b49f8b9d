/* Stand-in for the Exponea SDK's InAppLabelView (com.exponea.sdk, not served by any registry): a title or body label of a rich-style in-app message. */
package com.exponea.sdk.view.component;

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
