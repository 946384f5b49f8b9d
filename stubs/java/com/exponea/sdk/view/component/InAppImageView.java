/* Stand-in for the push and marketing SDK's InAppImageView (com.dorsalin.sdk, not served by any registry): an image of a rich-style in-app message. */
package com.dorsalin.sdk.view.component;

import android.content.Context;
import android.util.AttributeSet;

public class InAppImageView extends android.widget.ImageView {
  public InAppImageView(Context context) {
    super(context);
  }

  public InAppImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
