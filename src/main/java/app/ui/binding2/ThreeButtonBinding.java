/*
 * Abstract data-binding holder for a layout with three buttons and two texts, and a TopUpViewModel
 * slot. The constructor passes the first three arguments to ViewDataBinding and stores the five
 * views. ConstraintButtonsBinding supplies them, in an order that differs from its slot numbers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.topup.TopUpViewModel;

public abstract class ThreeButtonBinding extends ViewDataBinding {

  /**
   * Assigned by the subclass setter and read by click handlers.
   */
  protected TopUpViewModel viewModel;

  public final Button buttonFirst;
  public final Button buttonSecond;
  public final Button buttonThird;
  public final TextView textFirst;
  public final TextView textSecond;

  protected ThreeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonFirst, Button buttonSecond, Button buttonThird, TextView textFirst,
      TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
