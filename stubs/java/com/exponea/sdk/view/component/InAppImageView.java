/* Stand-in for the Exponea SDK's InAppImageView (com.exponea.sdk, not served by any registry): an image of a rich-style in-app message. */
package com.exponea.sdk.view.component;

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
