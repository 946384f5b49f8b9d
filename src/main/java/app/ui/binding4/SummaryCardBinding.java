/*
 * Binds a SyndicateTypeItem to a card whose only written property is its background appearance,
 * read from the item. Two text views are passed to the superclass after being located by view id,
 * and nothing here writes to them. Setting the item ORs in bit 0x1 and invalidateAll sets 0x2;
 * either bit makes executeBindings reapply the background.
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

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.comparison.SyndicateTypeItem;
import app.resources3.BR;
import app.resources3.ViewIds;

public class SummaryCardBinding extends AbstractTicketBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray includeIds = new SparseIntArray();
  static {
    includeIds.put(ViewIds.typeCardTitle, 1);
    // The title and subtitle get slots 1 and 2 by view id; slot 0 is the card root.
    includeIds.put(ViewIds.typeCardSubtitle, 2);
  }

  @SuppressWarnings({"UnusedDeclaration"})
  private long dirtyFlags = -1;

  @NonNull
  private final MaterialCardView cardView;

  public SummaryCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, includeIds));
  }

  private SummaryCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
    , (TextView) bindings[1]
    , (TextView) bindings[2]
    );
    cardView = (MaterialCardView) bindings[0];
    cardView.setTag(null);

    setRootTag(root);
    // Marks a full rebind so that the first pass applies the background even before an item is
    // set.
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
      setItem((SyndicateTypeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable SyndicateTypeItem item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // Schedules a binding pass; the views change when that pass runs, not during this call.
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
    SyndicateTypeItem item = this.item;
    Appearance itemCardItemAppearance = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no item, the appearance stays null, and null is passed to setCardBackground.
        if (item != null) {
          // read item.cardItemAppearance
          itemCardItemAppearance = item.getCardItemAppearance();
        }
    }
    // The appearance depends on the item, so unlike the fixed-appearance cards this uses the 0x3
    // test and is redone on each item change.
    if ((dirtyFlags & 0x3L) != 0) {

      CardBindingsKt.setCardBackground(this.cardView, itemCardItemAppearance);
    }
  }
}
