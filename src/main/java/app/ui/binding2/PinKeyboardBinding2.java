/*
 * Abstract data-binding holder for a PIN-check layout with one button, two texts, a
 * PowerAuthKeyboardView and a PowerAuthPinView, plus a CheckPinViewModel slot. The constructor
 * passes the first three arguments to ViewDataBinding and stores the five views.
 * PinKeyboardLoadingBinding extends it and reads the model's attempts-left LiveData.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pin.CheckPinViewModel;
import cz.garrimex.powerauth.view.PowerAuthKeyboardView;
import cz.garrimex.powerauth.view.PowerAuthPinView;

public abstract class PinKeyboardBinding2 extends ViewDataBinding {

  /**
   * Assigned by the subclass setter and read during executeBindings.
   */
  protected CheckPinViewModel viewModel;

  public final Button buttonPrimary;
  public final TextView textFirst;
  public final TextView textSecond;
  public final PowerAuthKeyboardView keyboardView;
  public final PowerAuthPinView pinView;

  protected PinKeyboardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, TextView textFirst, TextView textSecond,
      PowerAuthKeyboardView keyboardView, PowerAuthPinView pinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.keyboardView = keyboardView;
    this.pinView = pinView;
  }
}
