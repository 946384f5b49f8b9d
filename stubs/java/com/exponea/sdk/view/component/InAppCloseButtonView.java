/* Stand-in for the Exponea SDK's InAppCloseButtonView (com.exponea.sdk, not served by any registry): the close button of a rich-style in-app message. */
package com.exponea.sdk.view.component;

import android.content.Context;
import android.util.AttributeSet;

public class InAppCloseButtonView extends android.widget.ImageButton {
  public InAppCloseButtonView(Context context) {
    super(context);
  }

  public InAppCloseButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
