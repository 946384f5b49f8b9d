/*
 * Wraps the message_inbox_button layout, whose root is itself the button. The inflate overloads
 * create the layout and pass its root to bind. bind casts that root and stores it twice: once as
 * the private root and once as the public messageInboxButton. Callers can reach the same Button
 * through either getRoot or the field.
 */
package com.exponea.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.exponea.sdk.R;

/**
 * The type Message inbox button binding.
 */
public final class MessageInboxButtonBinding {
  @NonNull
  private final Button rootView;

  /**
   * The same object as the root: bind assigns the root view here, with no lookup by id.
   */
  @NonNull
  public final Button messageInboxButton;

  private MessageInboxButtonBinding(@NonNull Button rootView, @NonNull Button messageInboxButton) {
    this.rootView = rootView;
    this.messageInboxButton = messageInboxButton;
  }

  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView attaches afterwards when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.message_inbox_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxButtonBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null argument fails here rather than producing a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a Button.
    Button messageInboxButton = (Button) rootView;

    return new MessageInboxButtonBinding((Button) rootView, messageInboxButton);
  }
}
