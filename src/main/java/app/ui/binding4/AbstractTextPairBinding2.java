/*
 * Base binding for a label and value pair; it holds the two views from a subclass constructor and
 * a bindable UsersSharesPriceItem, and defines storage only, with no binding logic.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comparison.UsersSharesPriceItem;

public abstract class AbstractTextPairBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected UsersSharesPriceItem item;

  protected AbstractTextPairBinding2(Object object, View view, int localFieldCount, TextView labelView,
      TextView valueView) {
    super(object, view, localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
  }
}
