/*
 * Binds a LotteryBrainViewModel and an ErrorPresentation onto a screen layout that embeds a
 * FooterBinding. Setters and three LiveData slots (ticketState, numbersVisibleState,
 * uiStateEvents.loading) set bits in mDirtyFlags and request a rebind; executeBindings takes the
 * bits, re-reads only the affected LiveData, updates visibility, icon and label views, then pushes
 * the view model and error presentation into the footer and runs its bindings in the same pass.
 * Four buttons share onClick through ClickCallback ids that pick a view model action.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the footer.
 */
package app.view.binding;

import app.binding3.ViewBindingAdapter;
import app.ids2.BR;
import app.ids2.DimenIds;
import app.ids2.ViewIds;
import app.ui.extensions.ImageViewExtensionsKt;
import app.ui.extensions.TextViewExtensionsKt;
import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public class ScreenBindingImpl extends ScreenBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nineteen slots: 0 to 7 are the root and the views cleared with setTag(null) in the
    // constructor, 8 is the included footer, 9 to 18 are the views looked up by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // The include sits in the view at slot 0 and its binding lands in slot 8, built from the
    // layout id given by DimenIds.mergeLazyBrainErrorLayout.
    sIncludes.setIncludes(0,
        new String[] {"merge_lazy_brain_error_layout"},
        new int[] {8},
        new int[] {DimenIds.mergeLazyBrainErrorLayout});
    // Views with no binding expression are located by id; each value is the slot of bindings[]
    // that the constructor casts into the matching field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.animationView, 9);
    sViewsWithIds.put(ViewIds.actionText, 10);
    sViewsWithIds.put(ViewIds.messageText, 11);
    sViewsWithIds.put(ViewIds.detailText, 12);
    sViewsWithIds.put(ViewIds.labelText, 13);
    sViewsWithIds.put(ViewIds.hintText, 14);
    sViewsWithIds.put(ViewIds.footerText, 15);
    sViewsWithIds.put(ViewIds.summaryText, 16);
    sViewsWithIds.put(ViewIds.counterText, 17);
    sViewsWithIds.put(ViewIds.statusText, 18);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Binding of the included footer; its variables are only set and executed from this class.
   */
  @NonNull
  private final FooterBinding mboundView8;

  private final View.OnClickListener mCallback65;

  private final View.OnClickListener mCallback63;

  private final View.OnClickListener mCallback64;

  private final View.OnClickListener mCallback62;

  // bits: 0 ticket state, 1 numbers visible, 2 loading, 3 viewModel, 4 state, 5 rebind all
  private long mDirtyFlags = -1L;

  public ScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields match the three LiveData registrations in executeBindings: 0 is
    // ticketState, 1 is numbersVisibleState and 2 is uiStateEvents.loading.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[4]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        );
    this.retryButton.setTag(null);
    this.backButton.setTag(null);
    this.nextButton.setTag(null);
    this.closeButton.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView8 = (app.view.binding.FooterBinding) bindings[8];
    // setContainedBinding links the footer's binding to this one as its parent.
    setContainedBinding(this.mboundView8);
    this.progressBar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback65 = new ClickCallback(this, 4);
    this.mCallback63 = new ClickCallback(this, 2);
    this.mCallback64 = new ClickCallback(this, 3);
    this.mCallback62 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not OR-ed, since bit 0x20 falls inside every mask executeBindings tests; the
        // footer gets its own full invalidation too.
        mDirtyFlags = 0x20L;
    }
    this.mboundView8.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the footer alone still counts, as its bindings run from this class's
    // executeBindings.
    if (this.mboundView8.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
    	setViewModel((app.animation.LotteryBrainViewModel) variable);
    }
    else if (BR.errorPresentation == variableId) {
    	setState((app.state.ErrorPresentation) variable);
    }
    else {
      // Any other id returns false and changes nothing.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the footer's own LiveData observations follow the same lifecycle owner as this
    // binding's.
    this.mboundView8.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setState(@Nullable app.state.ErrorPresentation State) {
    this.mState = State;
    synchronized(this) {
        // Bit 0x10 only reaches the 0x30 mask, so a new state just goes to the footer's setState
        // and no LiveData here is re-read.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.errorPresentation);
    super.requestRebind();
  }
  public void setViewModel(@Nullable app.animation.LotteryBrainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x8 is in the 0x29, 0x2c, 0x2a and 0x28 masks: all three LiveData are re-fetched
        // from the new view model and the footer receives it as its screen.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match the updateLiveDataRegistration calls: slot 0 ticketState sets 0x1, slot 1
    // numbersVisibleState sets 0x2, slot 2 loading sets 0x4; other ids mark nothing and return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeFooterState((LiveData) object, fieldId);
      case 1 :
        return onChangeUiState((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeLoadingState((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFooterState(LiveData FooterState, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUiState(MutableLiveData UiState, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 2 is uiStateEvents.loading. It sets bit 0x4.
   */
  private boolean onChangeLoadingState(LiveData LoadingState, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  // callback impls
  @Override
  public final void onClick(int sourceId , View callbackArg_0) {

    // With no view model bound every case does nothing; an unknown source id falls through the
    // switch without effect.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        app.animation.LotteryBrainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.showInfoPopup();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel
        app.animation.LotteryBrainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.retryBrain();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        app.animation.LotteryBrainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.loadTicketNumbers();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        app.animation.LotteryBrainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.toggleNumbersVisible();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are taken and cleared under the lock; a change arriving mid-pass sets new bits for a
      // later pass rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field app.animation.LotteryBrainViewModel viewModel
    app.animation.LotteryBrainViewModel viewModel = mViewModel;
    // field app.state.ErrorPresentation errorPresentation
    app.state.ErrorPresentation errorPresentation = mState;
    androidx.lifecycle.LiveData<app.lottery.sequence.MessageType> offErrorState = null;
    app.state.ScreenStateViewModel offUiStateEvents = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> offUiStateEventsLoading = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> offNumbersVisibleState = null;
    app.lottery.sequence.MessageType offErrorStateValue = null;
    boolean offUiStateEventsLoadingGetValueJavaLangBooleanUnboxed = false;
    java.lang.Boolean offUiStateEventsLoadingGetValue = null;
    // offUiStateEvents != null
    boolean offUiStateEventsJavaLangObjectNull = false;
    // offErrorStateValue != null
    boolean offErrorStateValueJavaLangObjectNull = false;
    boolean offNumbersVisibleStateGetValue = false;
    // offNumbersVisibleStateGetValue != false
    boolean offNumbersVisibleStateGetValueJavaLangBooleanFalse = false;

    // 0x2f covers every bit but 0x10, so a change to the error presentation alone skips all
    // LiveData reads.
    if ((dirtyFlags & 0x2fL) != 0) {

        // Example: ticketState fires and dirtyFlags is 0x1; only this branch and the 0x29 view
        // block run, so iconView and titleText update while views outside that block keep their
        // values.
        if ((dirtyFlags & 0x29L) != 0) {
                // pagerViewModel != null
                boolean viewModelJavaLangObjectNullPagerViewModel = false;
                // pagerViewModel
                app.animation.LotteryBrainViewModel pagerViewModel = viewModel;

                viewModelJavaLangObjectNullPagerViewModel = (pagerViewModel) != (null);
                if (viewModelJavaLangObjectNullPagerViewModel) {

                    // read pagerViewModel.ticketState
                    offErrorState = pagerViewModel.getTicketState();
                }

                // Registering slot 0 even when offErrorState is null re-points the slot, so a
                // previously bound view model's ticketState stops marking bit 0x1.
                updateLiveDataRegistration(0, offErrorState);

                if (offErrorState != null) {
                    // read pagerViewModel.ticketState.value
                    offErrorStateValue = offErrorState.getValue();
                }

                // A null ticketState value means iconView and titleText are hidden.
                offErrorStateValueJavaLangObjectNull = (offErrorStateValue) != (null);
        }
        // 0x2c means rebind-all, viewModel or the loading LiveData changed. A null value unboxes to
        // false.
        if ((dirtyFlags & 0x2cL) != 0) {
                // pagerViewModel != null
                boolean viewModelJavaLangObjectNullPagerViewModel = false;
                // pagerViewModel
                app.animation.LotteryBrainViewModel pagerViewModel = viewModel;

                viewModelJavaLangObjectNullPagerViewModel = (pagerViewModel) != (null);
                if (viewModelJavaLangObjectNullPagerViewModel) {

                    // read pagerViewModel.uiStateEvents
                    offUiStateEvents = pagerViewModel.getUiStateEvents();
                }

                // read pagerViewModel.uiStateEvents != null
                offUiStateEventsJavaLangObjectNull = (offUiStateEvents) != (null);
                if (offUiStateEventsJavaLangObjectNull) {

                    // read pagerViewModel.uiStateEvents.loading
                    offUiStateEventsLoading = offUiStateEvents.getLoading();
                }

                // Slot 2 ties the loading LiveData to onChangeLoadingState; if viewModel or
                // uiStateEvents is null, null is registered and the progress bar ends up hidden.
                updateLiveDataRegistration(2, offUiStateEventsLoading);

                // read pagerViewModel.uiStateEvents.loading.value
                offUiStateEventsLoadingGetValue = offUiStateEventsLoading != null ? offUiStateEventsLoading.getValue() : null;

                // read pagerViewModel.uiStateEvents.getLoading().getValue()
                offUiStateEventsLoadingGetValueJavaLangBooleanUnboxed = safeUnbox(offUiStateEventsLoadingGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                // pagerViewModel != null
                boolean viewModelJavaLangObjectNullPagerViewModel = false;
                // pagerViewModel
                app.animation.LotteryBrainViewModel pagerViewModel = viewModel;

                viewModelJavaLangObjectNullPagerViewModel = (pagerViewModel) != (null);
                if (viewModelJavaLangObjectNullPagerViewModel) {

                    // read pagerViewModel.numbersVisibleState
                    offNumbersVisibleState = pagerViewModel.getNumbersVisibleState();
                }

                // Slot 1 ties numbersVisibleState to onChangeUiState, which marks bit 0x2; the
                // comparison below equals the unboxed value, so a null LiveData or value gives
                // false.
                updateLiveDataRegistration(1, offNumbersVisibleState);

                // read pagerViewModel.numbersVisibleState.getValue()
                offNumbersVisibleStateGetValue = safeUnbox(offNumbersVisibleState != null ? offNumbersVisibleState.getValue() : null);

                // read pagerViewModel.numbersVisibleState.value != false
                offNumbersVisibleStateGetValueJavaLangBooleanFalse = (offNumbersVisibleStateGetValue) != (false);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x20L) != 0) {
        // The four listeners never change, so they are only attached on a rebind-all pass.
        this.retryButton.setOnClickListener(mCallback65);
        this.backButton.setOnClickListener(mCallback62);
        this.nextButton.setOnClickListener(mCallback63);
        this.closeButton.setOnClickListener(mCallback64);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        // The toggle icon on closeButton follows numbersVisibleState: its value when present,
        // false when missing.
        ImageViewExtensionsKt.setToggleIcon(this.closeButton, offNumbersVisibleStateGetValueJavaLangBooleanFalse);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        ViewBindingAdapter.setVisible(this.iconView, offErrorStateValueJavaLangObjectNull);
        // setImpactLabel receives the raw ticketState value, null included, while visibility uses
        // its null check.
        TextViewExtensionsKt.setImpactLabel(this.titleText, offErrorStateValue);
        ViewBindingAdapter.setVisible(this.titleText, offErrorStateValueJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        // The view model is passed where the footer expects a LifecycleScreen, so the footer's
        // errorVisible, errorState and retry click all read from this same object.
        this.mboundView8.setUiState(viewModel);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Bit 0x10 or 0x20 re-sends the error presentation; the footer marks its own 0x4 bit from
        // this call.
        this.mboundView8.setState(errorPresentation);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        // The progress bar's visibility follows the loading flag, with null treated as false.
        ViewBindingAdapter.setVisible(this.progressBar, offUiStateEventsLoadingGetValueJavaLangBooleanUnboxed);
    }
    // Runs last so the footer binds with the variables set just above in the same pass.
    executeBindingsOn(this.mboundView8);
  }
}
