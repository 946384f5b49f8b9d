/*
 * Binds a SyndicateSizeItem to a size choice: an icon whose visibility flag is the inverse of the
 * item's enabled flag, and a SyndicateSizeRadioButton whose card background color comes from
 * LotteryTagDrawables for the size's lottery tag. The setter or setVariable stores the item, ORs
 * in dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings copies and
 * clears the flags, then recomputes and applies both properties when either bit is set.
 */
package app.ui.binding4;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.ViewBindingAdapter;
import app.syndicate3.SyndicateSizeItem;
import cz.garrimex.loterie.lottery.LotteryTag;
import cz.garrimex.loterie.cylalix.view.SyndicateSizeRadioButton;
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize;
import app.resources3.BR;
import lottery.tagdrawables.LotteryTagDrawables;

public class SyndicateSizeItemBinding extends AbstractSizeSelectorBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray includeIds = null;

  /**
   * -1 sets every bit, so the binding counts as pending until its first pass.
   */
  @SuppressWarnings({"UnusedDeclaration"})
  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout rootLayout;

  public SyndicateSizeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root layout, 1 the radio button and 2 the icon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, includeIds));
  }

  private SyndicateSizeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
    , (AppCompatImageView) bindings[2]
    , (SyndicateSizeRadioButton) bindings[1]
    );
    this.iconView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    this.sizeRadio.setTag(null);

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
      setSizeItem((SyndicateSizeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSizeItem(@Nullable SyndicateSizeItem sizeItem) {
    this.sizeItem = sizeItem;
    synchronized (this) {
      // Every item change, including a change to null, forces the full recomputation below,
      // because all outputs test 0x3.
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
    SyndicateSizeItem sizeItem = this.sizeItem;
    SyndicateSize sizeItemSyndicateSize = null;
    LotteryTag sizeItemSyndicateSizeLotteryTag = null;
    ColorStateList syndicateSizeIdColorStateListNullable = null;
    // These defaults apply when the item is null: enabled is false and there is no size, so the
    // icon flag becomes true and the tag passed on is null.
    boolean sizeItemEnabledNotBoolean = false;
    boolean sizeItemEnabled = false;

    // Worked case: an item with enabled true passes false to setVisible for the icon, and enabled
    // false passes true.
    if ((dirtyFlags & 0x3L) != 0) {



        if (sizeItem != null) {
          // read sizeItem.enabled
          sizeItemEnabled = sizeItem.getEnabled();
          // read sizeItem.syndicateSize
          sizeItemSyndicateSize = sizeItem.getSyndicateSize();
        }
        // read (!sizeItem.enabled)
        sizeItemEnabledNotBoolean = (!sizeItemEnabled);
        // A null item or a null syndicateSize leaves the lottery tag null, and getTagColorStates
        // is still called with it, along with the root view's context.
        if (sizeItemSyndicateSize != null) {
          // read sizeItem.syndicateSize.lotteryTag
          sizeItemSyndicateSizeLotteryTag = sizeItemSyndicateSize.getLotteryTag();
        }
        // read LotteryTagDrawables.INSTANCE
        final LotteryTagDrawables lotteryTagDrawablesInstance = LotteryTagDrawables.INSTANCE;
        // read LotteryTagDrawables.INSTANCE.getTagColorStates(sizeItem.syndicateSize.lotteryTag)
        syndicateSizeIdColorStateListNullable = lotteryTagDrawablesInstance.getTagColorStates(getRoot().getContext(), sizeItemSyndicateSizeLotteryTag);
    }
    // Both outputs share one 0x3 test, so the icon and the radio color always change together in
    // the same pass.
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapter.setVisible(this.iconView, sizeItemEnabledNotBoolean);
      this.sizeRadio.setCardBackgroundColor(syndicateSizeIdColorStateListNullable);
    }
  }
}
