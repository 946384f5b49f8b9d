/*
 * Abstract binding holder exposing an icon and a WebView as final fields and keeping two bindable
 * models, an ErrorPresentation and a BravoVelViewModel. This class declares an abstract setter
 * only for imageModel.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bravovel.BravoVelViewModel;
import app.state.ErrorPresentation;

public abstract class WebImageBindingBase extends ViewDataBinding {

   @NonNull
   public final ImageView iconView;
   @NonNull
   public final WebView webView;
   @Bindable
   protected ErrorPresentation imageModel;
   @Bindable
   protected BravoVelViewModel webState;

   protected WebImageBindingBase( Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, WebView webView ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconView = iconView;
      this.webView = webView;
   }

   public abstract void setImageModel( @Nullable ErrorPresentation imageModel );
}
