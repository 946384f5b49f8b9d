/*
 * Wraps the in_app_message_webview layout, whose single required child is the web view that shows
 * HTML content. The inflate overloads create the layout and pass its root to bind, or a caller can
 * bind an existing root directly. bind requires that the root is a RelativeLayout and that it
 * contains the content_html view.
 */
package com.exponea.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.exponea.sdk.R;
import com.exponea.sdk.view.ExponeaWebView;

public final class InAppMessageWebviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExponeaWebView contentHtml;

  private InAppMessageWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ExponeaWebView contentHtml) {
    this.rootView = rootView;
    this.contentHtml = contentHtml;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.in_app_message_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppMessageWebviewBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; a failed lookup throws at once with
    // that view's resource name.
    int id = R.id.content_html;
    ExponeaWebView contentHtml = (ExponeaWebView) ViewBindings.findChildViewById(rootView, id);
    if (contentHtml == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a RelativeLayout.
    return new InAppMessageWebviewBinding((RelativeLayout) rootView, contentHtml);
  }
}
