/* Stand-in for the Exponea SDK's FrameLayoutWithoutOverflow (com.exponea.sdk, not served by any registry): the frame behind a message's content. */
package com.exponea.sdk.view.layout;

import android.content.Context;
import android.util.AttributeSet;

public class FrameLayoutWithoutOverflow extends android.widget.FrameLayout {
  public FrameLayoutWithoutOverflow(Context context) {
    super(context);
  }

  public FrameLayoutWithoutOverflow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
