/*
 * Abstract binding holder for a PIN entry screen that exposes the submit button, root layout,
 * title and subtitle text views, and the keyboard and PIN view widgets as final fields. It also
 * keeps a bindable LoginViewModel, which the subclass sets and reads when it rebinds.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.login3.LoginViewModel;
import cz.garrimex.powerauth.view.PowerAuthKeyboardView;
import cz.garrimex.powerauth.view.PowerAuthPinView;

public abstract class PinKeyboardBindingBase extends ViewDataBinding {

   @NonNull
   public final Button submitButton;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final PowerAuthKeyboardView keyboardView;
   @NonNull
   public final PowerAuthPinView pinView;
   @Bindable
   protected LoginViewModel viewModel;

   /**
    * The arguments come in the order the subclass casts them from its binding array and are stored
    * unchecked.
    */
   protected PinKeyboardBindingBase( Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, PowerAuthKeyboardView keyboardView, PowerAuthPinView pinView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.submitButton = submitButton;
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.keyboardView = keyboardView;
      this.pinView = pinView;
   }
}
