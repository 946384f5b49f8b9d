/*
 * Binds a UsersSharesItem to a card that shows its share count and percentage as one plural text.
 * The setter or setVariable stores the item, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings then takes and clears the flags under the object's
 * lock, rebuilds the value text when either bit is set and restyles the card with Appearance.TOP
 * only on a full rebind. The label is found by its view id and is never written.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.comparison.UsersSharesItem;
import app.resources3.BR;
import app.resources3.StyleIds;
import app.resources3.ViewIds;
public class QuantityCardBinding extends AbstractQuantityCardBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray includeIds = new SparseIntArray();
  static {
    // Maps the label's view id to slot 2, so mapBindings finds it by id.
    includeIds.put(ViewIds.usersSharesCardLabel, 2);
  }

  @SuppressWarnings({"UnusedDeclaration"})
  private long dirtyFlags = -1;

  @NonNull
  private final MaterialCardView cardView;

  public QuantityCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the card, 1 the value text and 2 the label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, includeIds));
  }

  private QuantityCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
    , (TextView) bindings[2]
    , (TextView) bindings[1]
    );
    cardView = (MaterialCardView) bindings[0];
    cardView.setTag(null);
    valueView.setTag(null);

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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setQuantityItem((UsersSharesItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setQuantityItem(@Nullable UsersSharesItem quantityItem) {
    this.quantityItem = quantityItem;
    synchronized (this) {
      // Bit 0x1 means the item changed; it is ORed in so that a pending full-rebind bit survives.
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
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UsersSharesItem quantityItem = this.quantityItem;
    String valueViewResourcesGetQuantityStringQuantityItemGetNumberOfSharesQuantityItemGetNumberOfSharesQuantityItemGetSharesPercentage = null;
    int quantityItemNumberOfSharesInt0 = 0;
    int quantityItemSharesPercentageInt0 = 0;

    // getQuantityString picks the plural form from the first share count and passes the share
    // count and the percentage as format arguments.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item both numbers stay 0, so the text is built from the plural form for 0
        // with arguments 0 and 0.
        if (quantityItem != null) {
          // read quantityItem.numberOfShares
          quantityItemNumberOfSharesInt0 = quantityItem.getNumberOfShares();
          // read quantityItem.sharesPercentage
          quantityItemSharesPercentageInt0 = quantityItem.getSharesPercentage();
        }
      // read quantityItem.numberOfShares, quantityItem?.numberOfShares, quantityItem.sharesPercentage, quantityItem?.sharesPercentage
      valueViewResourcesGetQuantityStringQuantityItemGetNumberOfSharesQuantityItemGetNumberOfSharesQuantityItemGetSharesPercentage = valueView.getResources().getQuantityString(
          StyleIds.sharesWithPercentage
          , quantityItemNumberOfSharesInt0, quantityItemNumberOfSharesInt0, quantityItemSharesPercentageInt0);
    }
    // Appearance.TOP is a constant, so the background is set only on a full rebind. For example,
    // an item change alone leaves the flags at 0x1, which passes the 0x3 tests but not this one.
    if ((dirtyFlags & 0x2L) != 0) {

      CardBindingsKt.setCardBackground(this.cardView, Appearance.TOP);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Uses the same 0x3 test as the computation above, so the text set here is always the one
      // just built.
      TextViewBindingAdapter.setText(this.valueView, valueViewResourcesGetQuantityStringQuantityItemGetNumberOfSharesQuantityItemGetNumberOfSharesQuantityItemGetSharesPercentage);
    }
  }
}
