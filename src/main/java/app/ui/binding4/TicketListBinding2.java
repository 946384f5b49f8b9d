/*
 * Drives a list screen from a TypeAndShareViewModel and an ErrorPresentation. It pushes the model
 * into three nested bindings and toggles a progress bar and a scroll container from the model's
 * state holder. Setters and change callbacks only OR bits into dirtyFlags and request a rebind;
 * executeBindings updates only what the copied bits cover, then runs the nested bindings' pending
 * work. Loading and ready LiveData are re-registered on slots 2 and 3 whenever they are re-read,
 * so a replaced state holder is observed in place of the old one.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingAdapter;
import app.includes.ListItemBinding;
import app.resources3.BR;
import app.resources3.ViewIds;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;
import app.syndicate4.TypeAndShareViewModel;

/**
 * List screen combining nested price overlay, share control and error bindings. Progress and
 * scroll visibility follow the state holder's loading and ready observables.
 */
public class TicketListBinding2 extends AbstractTicketListBinding {

  private static final IncludedLayouts includes;

  private static final SparseIntArray includeIds;
  static {
    includes = new IncludedLayouts(9);
    // mapBindings puts the binding of each included layout into the listed slot, so slots 4, 5 and
    // 6 hold binding objects rather than plain views.
    includes.setIncludes(0,
              new String[] {"layout_price_overlay", "merge_error_layout"},
              new int[] {5, 6},
              new int[] {app.resources3.SyndicateResourceIds.LayoutIds.layout_price_overlay, app.res2.LayoutIds.merge_error_layout});
    includes.setIncludes(2,
              new String[] {"layout_shares_control_solid"},
              new int[] {4},
              new int[] {app.resources3.SyndicateResourceIds.LayoutIds.layout_shares_control_solid});
    includeIds = new SparseIntArray();
    // The recycler and the empty text are not written by executeBindings, so they are located by
    // view id into slots 7 and 8.
    includeIds.put(ViewIds.ticketListRecycler, 7);
    includeIds.put(ViewIds.ticketListEmptyText, 8);
  }

  /**
   * -1 sets every bit, so this binding counts as pending until its first pass.
   */
  @SuppressWarnings({"UnusedDeclaration"})
  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout headerLayout;

  @NonNull
  private final ListItemBinding errorLayout;

  @NonNull
  private final ConstraintLayout footerLayout;

  public TicketListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, includeIds));
  }

  private TicketListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // 4 observed fields. Ids 0 and 1 are the nested overlay and share control; 2 and 3 are the
    // loading and ready observables, matching onFieldChange.
    super(bindingComponent, root, 4
    , (AbstractCardBinding) bindings[5]
    , (PriceOverlayViewModel) bindings[4]
    , (ProgressBar) bindings[3]
    , (RecyclerView) bindings[7]
    , (NestedScrollView) bindings[1]
    , (TextView) bindings[8]
    );
    // Registers the nested binding with this one; executeBindings later runs its pending work
    // through executeBindingsOn.
    setContainedBinding(this.shareControl);
    setContainedBinding(this.priceOverlay);
    headerLayout = (ConstraintLayout) bindings[0];
    headerLayout.setTag(null);
    errorLayout = (ListItemBinding) bindings[6];
    setContainedBinding(errorLayout);
    footerLayout = (ConstraintLayout) bindings[2];
    footerLayout.setTag(null);
    this.progressBar.setTag(null);
    this.scrollView.setTag(null);

    setRootTag(root);
    // Must come after every nested field is assigned, because invalidateAll calls into each nested
    // binding.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any nested binding counts as pending here, because executeBindings ends by
    // running it.
    if (priceOverlay.hasPendingBindings()) {
      return true;
    }
    if (shareControl.hasPendingBindings()) {
      return true;
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bits: 0x1 overlay, 0x2 share control, 0x4 loading, 0x8 ready, 0x10 viewState, 0x20 view
      // model, 0x40 full rebind.
      dirtyFlags = 0x40L;
    }
    // The nested bindings are invalidated too, since a full rebind of this screen includes their
    // content.
    priceOverlay.invalidateAll();
    shareControl.invalidateAll();
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // viewState and viewModel are the only accepted variables; any other id returns false, so the
    // caller knows it was not applied.
    if (BR.viewState == variableId) {
      setViewState((ErrorPresentation) variable);
    }
    else if (BR.viewModel == variableId) {
      setListViewModel((TypeAndShareViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable ErrorPresentation viewState) {
    this.viewState = viewState;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  public void setListViewModel(@Nullable TypeAndShareViewModel listViewModel) {
    this.listViewModel = listViewModel;
    synchronized (this) {
      // 0x20 triggers both the 0x60 branch, which pushes the model into the nested bindings, and
      // the re-read of the state holder's LiveData.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the owner on, so LiveData observed by the nested bindings follows the same lifecycle
    // as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.priceOverlay.setLifecycleOwner(lifecycleOwner);
    this.shareControl.setLifecycleOwner(lifecycleOwner);
    this.errorLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot ids must match the updateLiveDataRegistration calls in executeBindings; any other
    // id returns false, so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onPriceOverlayChanged((PriceOverlayViewModel) object, fieldId);
      case 1 :
        return onShareControlChanged((AbstractCardBinding) object, fieldId);
      case 2 :
        return onHeaderLiveDataChanged((androidx.lifecycle.LiveData) object, fieldId);
      case 3 :
        return onFooterLiveDataChanged((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onPriceOverlayChanged(PriceOverlayViewModel object, int fieldId) {
    // Only a change with fieldId BR.all sets the bit; other property ids return false. Returning
    // true lets the base class request a rebind.
    if (fieldId == BR.all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onShareControlChanged(AbstractCardBinding object, int fieldId) {
    if (fieldId == BR.all) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onHeaderLiveDataChanged(androidx.lifecycle.LiveData object, int fieldId) {
    if (fieldId == BR.all) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onFooterLiveDataChanged(androidx.lifecycle.LiveData object, int fieldId) {
    if (fieldId == BR.all) {
      synchronized (this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Fields are copied into locals once, so every branch below uses the same model and state.
    ErrorPresentation viewState = this.viewState;
    TypeAndShareViewModel listViewModel = this.listViewModel;
    boolean innerModelLoadingValueGetBoolean = false;
    boolean innerModelReadyValueGetBoolean = false;

    // 0x6c is 0x40 | 0x20 | 0x8 | 0x4. The state holder is re-read on a full rebind, a new view
    // model, or a loading or ready change.
    if ((dirtyFlags & 0x6cL) != 0) {
        ScreenStateViewModel innerModel = null;

        // When the view model is null, innerModel stays null, so each LiveData slot that is
        // re-read gets unregistered and its visibility flag falls back to false.
        if (listViewModel != null) {
          // read listViewModel.stateHolder
          innerModel = listViewModel.getStateHolder();
        }

        // 0x64 is full rebind, new view model or loading changed. The ready bit alone does not
        // re-read loading.
        if ((dirtyFlags & 0x64L) != 0) {
          androidx.lifecycle.LiveData innerModelLoading = null;
          if (innerModel != null) {
            // read listViewModel.stateHolder.loading
            innerModelLoading = innerModel.getLoading();
          }
          // Points slot 2 at the current loading LiveData, replacing any earlier one; with null
          // the slot is cleared.
          updateLiveDataRegistration(2, innerModelLoading);
          // read listViewModel.stateHolder.loading.value
          innerModelLoadingValueGetBoolean = ViewDataBinding.safeUnbox(innerModelLoading != null ? (Boolean) innerModelLoading.getValue() : null);
        }

        if ((dirtyFlags & 0x68L) != 0) {
          androidx.lifecycle.LiveData innerModelReady = null;
          if (innerModel != null) {
            // read listViewModel.stateHolder.ready
            innerModelReady = innerModel.getReady();
          }
          // Slot 3 tracks ready the same way, and its change callback sets bit 0x8.
          updateLiveDataRegistration(3, innerModelReady);
          // read listViewModel.stateHolder.ready.value
          innerModelReadyValueGetBoolean = ViewDataBinding.safeUnbox(innerModelReady != null ? (Boolean) innerModelReady.getValue() : null);
        }
    }
    // 0x60 means a full rebind or a new view model; the same model object goes to all three nested
    // bindings.
    if ((dirtyFlags & 0x60L) != 0) {

        this.shareControl.setCardModel(listViewModel);
        this.priceOverlay.setListViewModel(listViewModel);
        this.errorLayout.setViewModel(listViewModel);
    }
    // 0x50 means a full rebind or a new viewState; a loading or ready change alone leaves the
    // error content untouched.
    if ((dirtyFlags & 0x50L) != 0) {

        this.errorLayout.setContentModel(viewState);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        // safeUnbox maps a null value to false, so the progress bar is hidden until loading holds
        // true.
        ViewBindingAdapter.setVisible(this.progressBar, innerModelLoadingValueGetBoolean);
    }
    // With only 0x8 set, only this branch runs, and the progress bar keeps its earlier visibility
    // because its branch needs a bit in 0x64.
    if ((dirtyFlags & 0x68L) != 0) {
        ViewBindingAdapter.setVisible(this.scrollView, innerModelReadyValueGetBoolean);
    }
    // The nested bindings run last, after receiving the model and content set above, so they bind
    // against the new values in this same pass.
    ViewDataBinding.executeBindingsOn(priceOverlay);
    ViewDataBinding.executeBindingsOn(shareControl);
    ViewDataBinding.executeBindingsOn(errorLayout);
  }

}
