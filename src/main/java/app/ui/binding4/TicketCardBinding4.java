/*
 * Binds a SharesItem to a card that shows its share count and percentage in the value text through
 * ViewExtensionsKt.setQuantityText. The label is located by view id and is not written. Item
 * changes set dirty bit 0x1 and invalidateAll sets 0x2; executeBindings copies and clears the
 * flags under the lock and sets the text when either bit is set.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.resources3.BR;
import app.resources3.ViewIds;
import app.ticket.items.SharesItem;
import app.ui.views.ViewExtensionsKt;

public class TicketCardBinding4 extends AbstractCardTextBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray includeIds = new SparseIntArray();
  static {
    // The label goes in slot 2 by view id; slot 0 is the card and slot 1 the value text.
    includeIds.put(ViewIds.sharesCardLabel, 2);
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true until the first pass clears it.
   */
  @SuppressWarnings({"UnusedDeclaration"})
  private long dirtyFlags = -1;

  @NonNull
  private final MaterialCardView cardView;

  public TicketCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots in total, matching the indices read in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, includeIds));
  }

  private TicketCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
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
      setCardItem((SharesItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCardItem(@Nullable SharesItem cardItem) {
    this.cardItem = cardItem;
    // Bit 0x1 marks an item change; the card background is not bound here, so 0x1 and 0x2 lead to
    // the same work.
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
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SharesItem cardItem = this.cardItem;
    int cardItemNumberOfSharesInt0 = 0;
    int cardItemSharesPercentageInt0 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item keeps both values at 0, so setQuantityText receives 0 shares and 0 percent.
        if (cardItem != null) {
          // read cardItem.sharesPercentage
          cardItemSharesPercentageInt0 = cardItem.getSharesPercentage();
          // read cardItem.numberOfShares
          cardItemNumberOfSharesInt0 = cardItem.getNumberOfShares();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The count comes first and the percentage second: for example, 4 shares at 20 percent
      // becomes setQuantityText(valueView, 4, 20).
      ViewExtensionsKt.setQuantityText(this.valueView, cardItemNumberOfSharesInt0, cardItemSharesPercentageInt0);
    }
  }
}
