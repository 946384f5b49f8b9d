/* Stand-in for the Exponea SDK's InAppMessageSlideInImageView (com.exponea.sdk, not served by any registry): the image of a slide-in in-app message. */
package com.exponea.sdk.view;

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
