/* Stand-in for the Exponea SDK's MessageInboxDetailHtmlBinding (com.exponea.sdk, not served by any
   registry): binds the inbox detail's html mode view. */
package com.exponea.sdk.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageInboxDetailHtmlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MessageInboxDetailHtmlBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailHtmlBinding bind(@NonNull View rootView) {
    return new MessageInboxDetailHtmlBinding(rootView);
  }
}
