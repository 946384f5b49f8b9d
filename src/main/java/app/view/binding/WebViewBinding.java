/*
 * Declares the typed handle for a layout holding one WebView, set once in the constructor, plus a
 * TicketInteractorViewModel field that only the subclass writes.
 */
package app.view.binding;

import app.ticket3.TicketInteractorViewModel;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected TicketInteractorViewModel mViewModel;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
