/*
 * Wraps the message_inbox_action_button layout, whose root is a single Button, so there are no
 * children to look up. The inflate overloads create that button and pass it to bind. bind only
 * checks for null and casts, and getRoot returns the button.
 */
package com.exponea.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.exponea.sdk.R;

/**
 * The type Message inbox action button binding.
 */
public final class MessageInboxActionButtonBinding {
  @NonNull
  private final Button rootView;

  private MessageInboxActionButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.message_inbox_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxActionButtonBinding bind(@NonNull View rootView) {
    // The only check bind makes: without it, a null argument would produce an empty binding
    // instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a Button.
    return new MessageInboxActionButtonBinding((Button) rootView);
  }
}
