/*
 * Binds the total price row to a TotalPriceItem through two dirty bits. setItem stores the item
 * and sets bit 0, invalidateAll sets bit 1, and both ask for a rebind. executeBindings takes and
 * clears the bits in one step and, when either bit is set, writes the item's total price into the
 * second text through TextViewBindings.setDecimalText.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.TextViewBindings;
import app.comparison.TotalPriceItem;
import app.resources3.BindingVariables;

/**
 * The my-syndicate detail's total price row (item_my_syndicate_total_price): the label found by
 * id, the ticket's price in the tagged view.
 */
public class TitleSubtitleBindingImpl extends TitleSubtitleBinding {

  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Only the label is found by id, in slot 2; slot 1, the price text, is found through its
    // binding tag.
    viewIds.put(cz.garrimex.loterie.R.id.totalPriceLabel, 2);
  }

  // bit 0: item changed, bit 1: full rebind
  private long dirtyFlags = -1L;

  public TitleSubtitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    secondText.setTag(null);
    setRootTag(root);
    // The flags start with every bit set, and this call replaces them with bit 1, so the first
    // pass writes the price even before any item is set.
    invalidateAll();
  }

  public void setItem(@Nullable TotalPriceItem item) {
    this.mViewModel = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingVariables.item != variableId) return false;
    setItem((TotalPriceItem) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    TotalPriceItem item = mViewModel;
    // The mask 0x3 covers both bits: after setItem the flags are 0x1, after invalidateAll they are
    // 0x2, and either makes this write run; a null item writes a null price.
    if ((flags & 0x3L) != 0) {
      TextViewBindings.setDecimalText(secondText, item == null ? null : item.getTotalPrice());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
