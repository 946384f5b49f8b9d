/*
 * Inflates the inapp_content_block_placeholder layout into a caller-supplied parent and exposes
 * its card view and the web view it holds. inflate requires a parent, adds the layout's views to
 * it, and binds against that parent, so getRoot returns the caller's container. bind looks up both
 * children by id and throws, naming the first one that is missing. No cast is applied to the root,
 * so any parent type is accepted.
 */
package com.exponea.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.exponea.sdk.R;
import com.exponea.sdk.view.ExponeaWebView;

/**
 * The type Inapp content block placeholder binding.
 */
public final class InappContentBlockPlaceholderBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView contentBlockPlaceholder;

  @NonNull
  public final ExponeaWebView contentBlockWebview;

  private InappContentBlockPlaceholderBinding(@NonNull View rootView,
      @NonNull CardView contentBlockPlaceholder, @NonNull ExponeaWebView contentBlockWebview) {
    this.rootView = rootView;
    this.contentBlockPlaceholder = contentBlockPlaceholder;
    this.contentBlockWebview = contentBlockWebview;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InappContentBlockPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent. bind then searches parent, so the parent itself
    // becomes the binding's root.
    inflater.inflate(R.layout.inapp_content_block_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static InappContentBlockPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it holding the missing view's id. For
    // example, if the card exists but content_block_webview does not, the message names
    // content_block_webview.
    missingId: {
      id = R.id.content_block_placeholder;
      CardView contentBlockPlaceholder = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (contentBlockPlaceholder == null) {
        break missingId;
      }

      id = R.id.content_block_webview;
      ExponeaWebView contentBlockWebview =
          (ExponeaWebView) ViewBindings.findChildViewById(rootView, id);
      if (contentBlockWebview == null) {
        break missingId;
      }

      // Reached only when both the card and the web view were found.
      return new InappContentBlockPlaceholderBinding(rootView, contentBlockPlaceholder,
          contentBlockWebview);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
