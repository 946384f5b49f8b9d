/*
 * Abstract data-binding holder for a layout with two buttons and two text views, plus a
 * LoadingViewModel slot. The constructor passes binding component, root and local field count to
 * ViewDataBinding and then stores the four views it is handed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.loading.LoadingViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {

  /**
   * Subclasses assign this; click handlers read it when a click happens.
   */
  protected LoadingViewModel viewModel;

  public final Button buttonFirst;
  public final Button buttonSecond;
  public final TextView textFirst;
  public final TextView textSecond;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonFirst, Button buttonSecond, TextView textFirst, TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
