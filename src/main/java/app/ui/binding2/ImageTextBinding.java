/*
 * Abstract data-binding holder for a PIN-flow layout with two buttons, an image and two texts, and
 * a PinFlowViewModel slot. The constructor passes the first three arguments to ViewDataBinding and
 * stores the five views it is given. ConstraintImageTextBinding fills these from its mapped
 * bindings.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ui.pin.PinFlowViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {

  /**
   * Assigned by the subclass setter; clicks read it when they happen.
   */
  protected PinFlowViewModel viewModel;

  public final Button buttonFirst;
  public final Button buttonSecond;
  public final AppCompatImageView imageView;
  public final TextView textFirst;
  public final TextView textSecond;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonFirst, Button buttonSecond, AppCompatImageView imageView, TextView textFirst,
      TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.imageView = imageView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
