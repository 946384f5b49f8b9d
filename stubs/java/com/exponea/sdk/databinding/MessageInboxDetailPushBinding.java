/* Stand-in for the Exponea SDK's MessageInboxDetailPushBinding (com.exponea.sdk, not served by any
   registry): binds the inbox detail's push mode view. */
package com.exponea.sdk.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageInboxDetailPushBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MessageInboxDetailPushBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailPushBinding bind(@NonNull View rootView) {
    return new MessageInboxDetailPushBinding(rootView);
  }
}
