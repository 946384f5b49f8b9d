/*
 * Shows one LotteryAddItem as a card. The item's lottery tag picks the image through
 * LotteryIconBinder, and the subtitle that LotteryTagLabels builds from the tag fills both the
 * text view and the card's content description. setViewModel sets dirty bit 1 and invalidateAll
 * sets bit 2; executeBindings acts on either bit through mask 3, so setting a new item redraws the
 * card. With a null item the tag stays null, and that null is still passed to both helpers.
 */
package app.ui.ticket;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lottery.add.LotteryAddItem;
import app.ui3.LotteryIconBinder;
import app.lottery.util2.LotteryTagLabels;
import product.BindingVariables;

public class TicketCardBindingImpl extends TicketCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no views are mapped by id alone; the three slots are 0 card, 1 image and 2 text.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags;

  private final TextView textView;

  public TicketCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TicketCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ImageView) bindings[1]);
    // -1 marks every bit dirty until invalidateAll narrows it to 2.
    this.dirtyFlags = -1;
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.textView = (TextView) bindings[2];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The item is not observed, so the views refresh only after setViewModel or invalidateAll.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The variable id checked is lotteryItem, even though the setter is named setViewModel.
    if (BindingVariables.lotteryItem == variableId) {
      setViewModel((LotteryAddItem) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(LotteryAddItem viewModel) {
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
    lottery.add.LotteryAddItem viewModel = this.viewModel;
    cz.garrimex.loterie.lottery.LotteryTag viewModelLotteryTag = null;

    // Mask 3 covers bit 1 from setViewModel and bit 2 from invalidateAll, so either one recomputes
    // the subtitle.
    if ((dirtyFlags & 3L) != 0) {



          // A null item leaves the tag null, and that null still reaches LotteryTagLabels and
          // LotteryIconBinder below.
          if (viewModel != null) {
          // read viewModel.lotteryTag
          viewModelLotteryTag = viewModel.getLotteryTag();
          }


          // read LotteryTagLabels.getLotteryTagSubtitle(viewModel.lotteryTag, getRoot().getContext())
          viewModelLotteryTagSubtitleViewModelLotteryTagS1 = LotteryTagLabels.getLotteryTagSubtitle(viewModelLotteryTag, getRoot().getContext());
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // When the build SDK level is below 4 this check skips the content description, but the
        // icon and text are still set.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            // api target 4

            this.cardView.setContentDescription(viewModelLotteryTagSubtitleViewModelLotteryTagS1);
        }
        // The same tag that built the subtitle picks the icon, so the image and the text always
        // come from one read.
        LotteryIconBinder.setLotteryIcon(this.imageView, viewModelLotteryTag);
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current text.
        TextViewBindingAdapter.setText(this.textView, viewModelLotteryTagSubtitleViewModelLotteryTagS1);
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
      dirtyFlags = 2;
    }
    requestRebind();
  }
}
