/*
 * Shows one LotteryFilterItem as a card: the item's lottery tag sets the icon, the text and the
 * content description, and the content group is shown only while the item is selected.
 * executeBindings reads the tag and the selection from the item, asks LotteryTagLabels for the
 * subtitle, then pushes all four values. Either dirty bit 1 (setViewModel) or bit 2
 * (invalidateAll) triggers the full pass. The selection is read only at bind time, so a change to
 * isSelected shows up only after setViewModel or invalidateAll runs again.
 */
package app.ui.ticket;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ui.lottery.filter.LotteryFilterItem;
import app.ui3.LotteryIconBinder;
import app.lottery.util2.LotteryTagLabels;
import product.BindingVariables;
import product.ViewIdConstants;

public class TicketSummaryBindingImpl extends TicketSummaryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views that have ids but no binding expressions, mapped to their binding index
  static {
    sViewsWithIds.put(ViewIdConstants.dividerView, 4);
    sViewsWithIds.put(ViewIdConstants.badgeView, 5);
  }

  private long dirtyFlags;

  private final TextView textView;

  private final Group contentGroup;

  public TicketSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills six slots: 0 card, 1 icon, 2 text, 3 content group, 4 divider and 5 badge.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TicketSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes iconView, badgeView, dividerView in that order, so slots 1, 5 and
    // 4 are passed out of numeric order.
    super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ImageView) bindings[1], (ImageView) bindings[5], (View) bindings[4]);
    this.dirtyFlags = -1;
    this.cardView.setTag(null);
    this.iconView.setTag(null);
    this.textView = (TextView) bindings[2];
    this.textView.setTag(null);
    this.contentGroup = (Group) bindings[3];
    this.contentGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered, so a change in selection is not
    // picked up automatically.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The variable id checked is lotteryItem, although the setter is named setViewModel.
    if (BindingVariables.lotteryItem == variableId) {
      setViewModel((LotteryFilterItem) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(LotteryFilterItem viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingVariables.lotteryItem);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and clear under the lock, so a setViewModel made during this pass schedules
      // another one.
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelLotteryTagSubtitleViewModelLotteryTagS1 = null;
    // These defaults apply when the item is null: selected false and tag null.
    boolean viewModelSelected = false;
    ui.lottery.filter.LotteryFilterItem viewModel = this.viewModel;
    cz.garrimex.loterie.lottery.LotteryTag viewModelLotteryTag = null;

    // Mask 3 matches either bit 1 or bit 2, so one pass updates all four views together.
    if ((dirtyFlags & 3L) != 0) {



          // Both reads sit inside the null check, so a null item gives tag null and selected
          // false.
          if (viewModel != null) {
          // read viewModel.lotteryTag
          viewModelLotteryTag = viewModel.getLotteryTag();
              // read viewModel.isSelected()
              viewModelSelected = viewModel.isSelected();
          }
          // read LotteryTagLabels.getLotteryTagSubtitle(viewModel.lotteryTag, getRoot().getContext())
          viewModelLotteryTagSubtitleViewModelLotteryTagS1 = LotteryTagLabels.getLotteryTagSubtitle(viewModelLotteryTag, getRoot().getContext());
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            // api target 4

            this.cardView.setContentDescription(viewModelLotteryTagSubtitleViewModelLotteryTagS1);
        }
        LotteryIconBinder.setLotteryIcon(this.iconView, viewModelLotteryTag);
        TextViewBindingAdapter.setText(this.textView, viewModelLotteryTagSubtitleViewModelLotteryTagS1);
        // Passes the item's selection flag; for example a selected item passes true, and after an
        // unselected item is set, the next pass passes false.
        app.binding3.ViewBindingAdapter.setVisible(this.contentGroup, viewModelSelected);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 2; the mask is 3, so this still forces a full rebind.
      dirtyFlags = 2;
    }
    requestRebind();
  }
}
