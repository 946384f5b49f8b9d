package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.restrictions.UserRestrictionsViewModel;

/**
 * Abstract data-binding holder for a layout with two buttons and two texts, and a
 * UserRestrictionsViewModel slot. The constructor passes binding component, root and local field
 * count to ViewDataBinding and stores the four views. ScrollButtonsBinding fills them from its
 * mapped slots.
 */
public abstract class TwoButtonTextBinding extends ViewDataBinding {

  /**
   * Assigned by the subclass setter; clicks read it.
   */
  protected UserRestrictionsViewModel viewModel;

  public final Button buttonPrimary;
  public final Button buttonSecondary;
  public final TextView textFirst;
  public final TextView textSecond;

  protected TwoButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, Button buttonSecondary, TextView textFirst, TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
