/*
 * Abstract binding holder exposing a close button and a WebView as final fields plus a bindable
 * RegistrationViewModel. The concrete subclass stores the model in setViewModel and reads it to
 * drive the button's listener and visibility.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.registration.RegistrationViewModel;

public abstract class WebActionBindingBase extends ViewDataBinding {

   @NonNull
   public final Button closeButton;
   @NonNull
   public final WebView webView;
   @Bindable
   protected RegistrationViewModel webViewModel;

   protected WebActionBindingBase( Object _bindingComponent, View _root, int _localFieldCount, Button closeButton, WebView webView ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.closeButton = closeButton;
      this.webView = webView;
   }
}
