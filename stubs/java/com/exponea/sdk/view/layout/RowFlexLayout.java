/* Stand-in for the Exponea SDK's RowFlexLayout (com.exponea.sdk, not served by any registry): the row that holds a message's buttons (a horizontal LinearLayout). */
package com.exponea.sdk.view.layout;

import android.content.Context;
import android.util.AttributeSet;

public class RowFlexLayout extends android.widget.LinearLayout {
  public RowFlexLayout(Context context) {
    super(context);
  }

  public RowFlexLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
