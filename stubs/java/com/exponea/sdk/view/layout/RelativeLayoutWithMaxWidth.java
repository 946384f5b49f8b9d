/* Stand-in for the Exponea SDK's RelativeLayoutWithMaxWidth (com.exponea.sdk, not served by any registry): the layout that bounds a dialog's width. */
package com.exponea.sdk.view.layout;

import android.content.Context;
import android.util.AttributeSet;

public class RelativeLayoutWithMaxWidth extends android.widget.RelativeLayout {
  public RelativeLayoutWithMaxWidth(Context context) {
    super(context);
  }

  public RelativeLayoutWithMaxWidth(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
