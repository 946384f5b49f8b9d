/*
 * Binds a UserSharesItem to a single text that gives its usersShares count with its percentage,
 * using a plural string resource. setQuantityItem or setVariable stores the item in the inherited
 * field, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * copies and clears the flags under the lock, and either bit rebuilds and sets the text.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items.UserSharesItem;
import app.resources3.BR;
import app.resources3.StyleIds;
public class QuantityLabelBinding extends AbstractQuantityBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray includeIds = null;

  /**
   * -1 sets every bit, so hasPendingBindings returns true from construction until the first
   * binding pass.
   */
  @SuppressWarnings({"UnusedDeclaration"})
  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView quantityView;

  public QuantityLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root layout and 1 the quantity text; no view is located by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, includeIds));
  }

  private QuantityLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    quantityView = (TextView) bindings[1];
    quantityView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than ORed, because a full rebind already covers the item bit: every output
      // tests 0x3.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setQuantityItem((UserSharesItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Accepts null, which renders as the zero case on the next pass.
   */
  public void setQuantityItem(@Nullable UserSharesItem quantityItem) {
    this.quantityItem = quantityItem;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed in one locked step, so a setter that runs after this point
    // leaves its bit for the next pass instead of losing it.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UserSharesItem quantityItem = this.quantityItem;
    int quantityItemSharesPercentageInt0 = 0;
    String quantityViewResourcesGetQuantityStringQuantityItemGetUsersSharesQuantityItemGetUsersSharesQuantityItemGetSharesPercentage = null;
    int quantityItemUsersShares = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, usersShares and sharesPercentage stay 0, so the plural form for 0 is
        // used with arguments 0 and 0.
        if (quantityItem != null) {
          // read quantityItem.usersShares
          quantityItemUsersShares = quantityItem.getUsersShares();
          // read quantityItem.sharesPercentage
          quantityItemSharesPercentageInt0 = quantityItem.getSharesPercentage();
        }
      // read quantityItem.usersShares, quantityItem?.usersShares, quantityItem.sharesPercentage, quantityItem?.sharesPercentage
      quantityViewResourcesGetQuantityStringQuantityItemGetUsersSharesQuantityItemGetUsersSharesQuantityItemGetSharesPercentage = quantityView.getResources().getQuantityString(
          StyleIds.usersSharesWithPercentage
          , quantityItemUsersShares, quantityItemUsersShares, quantityItemSharesPercentageInt0);
    }
    // For example, usersShares 3 and percentage 25 select the plural form for 3 and fill it with
    // 3, 3 and 25.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.quantityView, quantityViewResourcesGetQuantityStringQuantityItemGetUsersSharesQuantityItemGetUsersSharesQuantityItemGetSharesPercentage);
    }
  }
}
