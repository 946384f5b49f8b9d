/* Stand-in for the push and marketing SDK's InAppMessageSlideInImageView (com.dorsalin.sdk, not served by any registry): the image of a slide-in in-app message. */
package com.dorsalin.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

public class InAppMessageSlideInImageView extends android.widget.ImageView {
  public InAppMessageSlideInImageView(Context context) {
    super(context);
  }

  public InAppMessageSlideInImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
