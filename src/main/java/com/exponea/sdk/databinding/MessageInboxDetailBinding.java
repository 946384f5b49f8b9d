/*
 * Inflates the message_inbox_detail layout into a caller-supplied parent and binds its two
 * sub-layouts, the HTML mode and the push mode, each through its own binding class. inflate
 * requires a parent, adds the layout's views to it, and binds against the parent, so getRoot
 * returns the caller's container. bind finds each sub-layout's root by id and then delegates to
 * that class's bind, which checks the views inside it. A missing sub-layout root makes bind throw
 * with that root's resource name.
 */
package com.exponea.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.exponea.sdk.R;

/**
 * The type Message inbox detail binding.
 */
public final class MessageInboxDetailBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageInboxDetailHtmlBinding messageDetailHtmlMode;

  @NonNull
  public final MessageInboxDetailPushBinding messageDetailPushMode;

  private MessageInboxDetailBinding(@NonNull View rootView,
      @NonNull MessageInboxDetailHtmlBinding messageDetailHtmlMode,
      @NonNull MessageInboxDetailPushBinding messageDetailPushMode) {
    this.rootView = rootView;
    this.messageDetailHtmlMode = messageDetailHtmlMode;
    this.messageDetailPushMode = messageDetailPushMode;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null argument at runtime, so the check is made here
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent, and bind then searches parent, so the binding's root is the
    // caller's container.
    inflater.inflate(R.layout.message_inbox_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageInboxDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.message_detail_html_mode;
      // Found untyped because it is only passed on: the sub-layout's own binding decides what
      // types its children must have.
      View messageDetailHtmlMode = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailHtmlMode == null) {
        break missingId;
      }
      // Binds the HTML part before the push part is searched for. Any failure inside the HTML
      // sub-layout throws from its own bind and does not go through this method's message.
      MessageInboxDetailHtmlBinding binding_messageDetailHtmlMode = MessageInboxDetailHtmlBinding.bind(messageDetailHtmlMode);

      id = R.id.message_detail_push_mode;
      View messageDetailPushMode = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailPushMode == null) {
        break missingId;
      }
      MessageInboxDetailPushBinding binding_messageDetailPushMode = MessageInboxDetailPushBinding.bind(messageDetailPushMode);

      // Reached only when both sub-layouts were found and each bound successfully.
      return new MessageInboxDetailBinding(rootView, binding_messageDetailHtmlMode,
          binding_messageDetailPushMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
