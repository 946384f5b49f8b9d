/*
 * Abstract data-binding holder for a PIN-choosing layout: one button, a MotionLayout, three texts,
 * a PowerAuthKeyboardView and a PowerAuthPinView, plus a ChoosePinViewModel slot. The constructor
 * passes binding component, root and local field count to ViewDataBinding and stores the seven
 * views it receives, unchanged, in public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import app.pin2.ChoosePinViewModel;
import cz.garrimex.powerauth.view.PowerAuthKeyboardView;
import cz.garrimex.powerauth.view.PowerAuthPinView;

public abstract class MotionPinBinding extends ViewDataBinding {

  /**
   * Left for a concrete subclass to assign.
   */
  protected ChoosePinViewModel viewModel;

  public final Button buttonPrimary;
  /**
   * A MotionLayout is passed as a separate view, so subclasses can reach transitions directly.
   */
  public final MotionLayout motionLayout;
  public final TextView textFirst;
  public final TextView textSecond;
  public final TextView textThird;
  public final PowerAuthKeyboardView keyboardView;
  public final PowerAuthPinView pinView;

  protected MotionPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, MotionLayout motionLayout, TextView textFirst, TextView textSecond,
      TextView textThird, PowerAuthKeyboardView keyboardView, PowerAuthPinView pinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.motionLayout = motionLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.keyboardView = keyboardView;
    this.pinView = pinView;
  }
}
