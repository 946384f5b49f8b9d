/*
 * Binds a LifecycleScreen and an ErrorPresentation onto the footer's message text and action
 * button. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits under the lock, reads only what each bit
 * touches and updates the views. The screen's errorVisible LiveData drives both views' visibility,
 * while its errorState Throwable and the state's description mapping drive the message text. A
 * button click calls onRetry on whichever screen is bound at that moment.
 */
package app.view.binding;

import app.binding3.TextViewBindings;
import app.binding3.ViewBindingAdapter;
import app.ids2.BR;
import app.state.ThrowableMessageMapper;
import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class FooterBindingImpl extends FooterBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Routes action button clicks into onClick with source id 1; created once and attached on a
   * rebind-all pass.
   */
  private final View.OnClickListener mCallback17;

  // bits: 0 error flag, 1 error, 2 state, 3 uiState, 4 rebind all
  private long mDirtyFlags = -1L;

  public FooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  private FooterBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // There are two local fields, 0 for errorVisible and 1 for errorState. messageText is slot 0
    // and actionButton slot 1, both found by tag because sViewsWithIds is null.
    super(bindingComponent, roots[0], 2
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[0]
        );
    this.actionButton.setTag(null);
    this.messageText.setTag(null);
    setRootTag(roots);
    // listeners
    this.mCallback17 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR-ed: bit 0x10 lies inside every mask executeBindings tests, so
        // other pending bits would add nothing.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.state == variableId) {
    	setState((app.state.ErrorPresentation) variable);
    }
    else if (BR.lifecycleScreen == variableId) {
    	setUiState((app.state.LifecycleScreen) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiState(@Nullable app.state.LifecycleScreen UiState) {
    this.mUiState = UiState;
    synchronized(this) {
        // Bit 0x8 reaches both the 0x19 and 0x1e masks, so a new screen has both its errorVisible
        // and errorState LiveData re-read.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.lifecycleScreen);
    super.requestRebind();
  }
  @Override
  public void setState(@Nullable app.state.ErrorPresentation State) {
    this.mState = State;
    synchronized(this) {
        // Bit 0x4 only hits the 0x1e mask: the description mapping and message text are refreshed,
        // visibility is left alone.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match the updateLiveDataRegistration calls in executeBindings: 0 is errorVisible, 1
    // is errorState. Any other slot marks nothing and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeErrorData((LiveData) object, fieldId);
      case 1 :
        return onChangeMessageData((LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Local field 0 is errorVisible. It sets bit 0x1.
   */
  private boolean onChangeErrorData(LiveData ErrorData, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMessageData(LiveData MessageData, int fieldId) {
    // Only a whole-value change (BR.all) counts; bit 0x2 makes the next pass re-read errorState
    // and reset the text.
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  // callback impls
  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // uiState
    app.state.LifecycleScreen uiState = mUiState;
    // uiState != null
    boolean uiStateJavaLangObjectNull = false;

    // sourceId is not checked, since mCallback17 is the only callback built here; with no screen
    // bound the click does nothing.
    uiStateJavaLangObjectNull = (uiState) != (null);
    if (uiStateJavaLangObjectNull) {

      uiState.onRetry();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a change arriving during this pass sets
      // fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field app.state.ErrorPresentation state
    app.state.ErrorPresentation state = mState;
    // field app.state.LifecycleScreen uiState
    app.state.LifecycleScreen uiState = mUiState;
    ThrowableMessageMapper stateDescriptionMapping = null;
    boolean uiStateErrorVisibleGetValue = false;
    java.lang.Boolean errorVisibleGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> uiStateErrorVisible = null;
    // uiState != null
    boolean uiStateJavaLangObjectNull = (uiState) != (null);
    androidx.lifecycle.LiveData<java.lang.Throwable> uiStateErrorState = null;
    java.lang.Throwable uiStateErrorStateValue = null;

    // The mapping is read under the same 0x1e bits that decide whether setErrorText runs, so the
    // text always gets the mapping of the current state.
    if ((dirtyFlags & 0x1eL) != 0) {
        // state != null
        boolean stateJavaLangObjectNull = false;

        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {

            // read state.descriptionMapping
            stateDescriptionMapping = state.getDescriptionMapping();
        }
    }
    // Example: only errorVisible fired, so dirtyFlags is 0x1; 0x1f lets this block in, the 0x19
    // branch re-reads visibility, and the 0x1e branch, the mapping read and setErrorText are all
    // skipped.
    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 means rebind-all, uiState or errorVisible changed. A missing or null value counts
        // as false.
        if ((dirtyFlags & 0x19L) != 0) {
                if (uiStateJavaLangObjectNull) {

                    // read uiState.errorVisible
                    uiStateErrorVisible = (androidx.lifecycle.LiveData<java.lang.Boolean>) uiState.getErrorVisible();
                }

                // Called even when uiState is null, so slot 0 is re-pointed to the current
                // LiveData or to nothing, and a previously bound screen stops marking bit 0x1.
                updateLiveDataRegistration(0, uiStateErrorVisible);

                // read uiState.errorVisible.value
                errorVisibleGetValue = uiStateErrorVisible != null ? uiStateErrorVisible.getValue() : null;

                // read uiState.errorVisible.getValue()
                uiStateErrorVisibleGetValue = safeUnbox(errorVisibleGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
                if (uiStateJavaLangObjectNull) {

                    // read uiState.errorState
                    uiStateErrorState = (androidx.lifecycle.LiveData<java.lang.Throwable>) uiState.getErrorState();
                }

                // Slot 1 links errorState to onChangeMessageData; a null Throwable value is passed
                // on to setErrorText as is.
                updateLiveDataRegistration(1, uiStateErrorState);

                if (uiStateErrorState != null) {
                    // read uiState.errorState.value
                    uiStateErrorStateValue = uiStateErrorState.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
        this.actionButton.setOnClickListener(mCallback17);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // The button and the message share the error flag, so they are shown and hidden
        // together.
        ViewBindingAdapter.setVisible(this.actionButton, uiStateErrorVisibleGetValue);
        ViewBindingAdapter.setVisible(this.messageText, uiStateErrorVisibleGetValue);
    }
    if ((dirtyFlags & 0x1eL) != 0) {
        // Runs for bits 0x2, 0x4, 0x8 and 0x10, passing the current Throwable, possibly null, with
        // the state's mapping, null when no state is bound.
        TextViewBindings.setErrorText(this.messageText, uiStateErrorStateValue, stateDescriptionMapping);
    }
  }
}
