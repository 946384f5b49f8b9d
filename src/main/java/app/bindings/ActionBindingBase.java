/*
 * Abstract data-binding holder for a layout with one button, an icon and two text views, exposing
 * them as final fields. It also keeps a bindable SubscriptionsViewModel, which concrete subclasses
 * store through setViewModel and read when they rebind.
 */
package app.bindings;

import app.subscriptions3.SubscriptionsViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBindingBase extends ViewDataBinding {

   @NonNull
   public final Button primaryButton;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView subtitleView;
   @Bindable
   protected SubscriptionsViewModel viewModel;

   /**
    * The local field count goes to ViewDataBinding and fixes how many observer slots a subclass
    * may register.
    */
   protected ActionBindingBase( Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, ImageView iconView, TextView titleView, TextView subtitleView ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.primaryButton = primaryButton;
      this.iconView = iconView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   public abstract void setViewModel( @Nullable SubscriptionsViewModel viewModel );
}
