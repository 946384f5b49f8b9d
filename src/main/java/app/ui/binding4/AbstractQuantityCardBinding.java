/*
 * Base binding for a card with a label and a value text; it holds both views from a subclass
 * constructor and the UsersSharesItem that a subclass's bindings turn into the value text.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comparison.UsersSharesItem;

public abstract class AbstractQuantityCardBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected UsersSharesItem quantityItem;

  protected AbstractQuantityCardBinding(Object object, View view, int localFieldCount, TextView labelView,
      TextView valueView) {
    super(object, view, localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
  }
}
