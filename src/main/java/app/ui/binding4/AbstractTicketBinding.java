package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comparison.SyndicateTypeItem;

/**
 * Base for the my-syndicate detail's type row: a title and the type's value, bound from a
 * SyndicateTypeItem held in item (SummaryCardBinding maps and binds the views).
 */
public abstract class AbstractTicketBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected SyndicateTypeItem item;

  protected AbstractTicketBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
      TextView valueText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
