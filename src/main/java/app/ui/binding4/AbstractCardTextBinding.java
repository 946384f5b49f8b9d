/*
 * Base binding for a card with a label and a value text: it holds both views, passed in by a
 * subclass constructor, and the SharesItem that the subclass's bindings read when they fill the
 * value.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ticket.items.SharesItem;

public abstract class AbstractCardTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected SharesItem cardItem;

  protected AbstractCardTextBinding(Object object, View view, int localFieldCount, TextView labelView,
      TextView valueView) {
    super(object, view, localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
  }
}
