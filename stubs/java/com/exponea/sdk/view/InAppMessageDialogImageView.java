/* Stand-in for the Exponea SDK's InAppMessageDialogImageView (com.exponea.sdk, not served by any registry): the image of a dialog in-app message. */
package com.exponea.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

public class InAppMessageDialogImageView extends android.widget.ImageView {
  public InAppMessageDialogImageView(Context context) {
    super(context);
  }

  public InAppMessageDialogImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
