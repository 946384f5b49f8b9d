/* Stand-in for the push and marketing SDK's RelativeLayoutWithMaxWidth (com.dorsalin.sdk, not served by any registry): the layout that bounds a dialog's width. */
package com.dorsalin.sdk.view.layout;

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
