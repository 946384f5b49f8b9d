/*
 * Binds a NameItem to a card with an icon, a title and a subtitle: the subtitle shows the item's
 * name, and the card background is fixed to Appearance.MIDDLE. The icon and title are located by
 * view id and are not written. Item changes set dirty bit 0x1 and invalidateAll sets 0x2;
 * executeBindings copies and clears the flags, resets the background only on bit 0x2 and sets the
 * subtitle on either bit.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.resources3.BR;
import app.resources3.ViewIds;
import app.ticket.items.NameItem;

public class TicketSummaryCardBinding extends AbstractIconTextBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray includeIds = new SparseIntArray();
  static {
    includeIds.put(ViewIds.nameCardTitle, 2);
    // The title goes in slot 2 and the icon in slot 3 by view id; slot 0 is the card and slot 1
    // the subtitle.
    includeIds.put(ViewIds.nameCardIcon, 3);
  }

  @SuppressWarnings({"UnusedDeclaration"})
  private long dirtyFlags = -1;

  @NonNull
  private final MaterialCardView cardView;

  public TicketSummaryCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, includeIds));
  }

  private TicketSummaryCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
    , (AppCompatImageView) bindings[3]
    , (TextView) bindings[2]
    , (TextView) bindings[1]
    );
    cardView = (MaterialCardView) bindings[0];
    cardView.setTag(null);
    subtitleView.setTag(null);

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
      // A full rebind covers both outputs, since the subtitle's 0x3 test also matches bit 0x2.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((NameItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable NameItem item) {
    this.item = item;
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
    NameItem item = this.item;
    String itemStringName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the name null, and null is what gets passed to setText.
        if (item != null) {
          // read item.name
          itemStringName = item.getName();
        }
    }
    // Example: after an item change the flags are 0x1, so this branch is skipped; the background
    // from the first pass stays and only the subtitle is updated.
    if ((dirtyFlags & 0x2L) != 0) {

      CardBindingsKt.setCardBackground(this.cardView, Appearance.MIDDLE);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleView, itemStringName);
    }
  }
}
