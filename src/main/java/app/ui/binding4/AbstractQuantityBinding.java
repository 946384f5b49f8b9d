package app.ui.binding4;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.items.UserSharesItem;

/**
 * Base of the syndicate detail's row with the user's shares (SharesAdapter's view type 11), bound
 * from a UserSharesItem held in quantityItem.
 */
public abstract class AbstractQuantityBinding extends ViewDataBinding {

  @Bindable
  protected UserSharesItem quantityItem;

  protected AbstractQuantityBinding(Object object, View view, int localFieldCount) {
    super(object, view, localFieldCount);
  }
}
