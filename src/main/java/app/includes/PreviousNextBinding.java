/*
 * Drives a pair of previous and next image buttons from a ScreenEvents model. The model's primary
 * flag LiveData controls the previous button's visibility and its secondary flag controls the next
 * button's; each is observed in its own local slot, so a change to one reruns only its half of
 * executeBindings. Clicks reach onClick through two ClickCallback listeners whose ids pick the
 * model method to call. Setting the model or invalidating marks both halves dirty.
 */
package app.includes;

import app.toolbar.ScreenEvents;
import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding3.ViewBindingAdapter;
import res.BR;

public class PreviousNextBinding extends ImageButtonPairBinding implements ClickCallback.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View.OnClickListener nextClickListener;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final View.OnClickListener previousClickListener;
    /**
     * Dirty bits: 0x1 primary flag changed, 0x2 secondary flag changed, 0x4 model set, 0x8 full
     * invalidate.
     */
    private long mDirtyFlags = -1L;

    public PreviousNextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private boolean onChangePreviousEnabled(LiveData liveData, int fieldId) {
        switch (fieldId) {
            // Only BR.state marks the bit; returning true lets the base class schedule a rebind.
            case BR.state: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNextEnabled(LiveData liveData, int fieldId) {
        switch (fieldId) {
            case BR.state: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int _localFieldId, Object object, int fieldId) {
        switch (_localFieldId) {
            // Slot 0 is the primary flag and slot 1 the secondary flag, matching the
            // updateLiveDataRegistration calls in executeBindings.
            case 0 :
                return onChangePreviousEnabled((LiveData) object, fieldId);
            case 1 :
                return onChangeNextEnabled((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // A value that is not a ScreenEvents throws ClassCastException; unknown ids return false.
        if (BR.model == variableId) {
            setModel((ScreenEvents) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ScreenEvents Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Id 1 comes from the previous button's listener and calls requestReload; id 2 comes from
        // the next button's and calls requestClose. With no model the click does nothing.
        switch(sourceId) {
            case 1: {
                // action
                ScreenEvents screenEvents = this.model;
                if (screenEvents != null) {
                    // action
                    screenEvents.requestReload();
                }
                break;
            }
            case 2: {
                // action
                ScreenEvents screenEvents = this.model;
                if (screenEvents != null) {
                    // action
                    screenEvents.requestClose();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScreenEvents screenEvents = this.model;
        LiveData previousEnabledState = null;
        Boolean previousEnabledGetValue = null;
        LiveData nextEnabledState = null;
        boolean nextEnabledGetValue = false;
        Boolean nextEnabledGetValue1 = null;
        boolean previousEnabledGetValue1 = false;

        if((dirtyFlags & 0xfL) != 0) {


                // 0xd is primary flag, model or full invalidate. Example: only 0x2 set skips this
                // block, so the previous button's LiveData is neither reread nor re-registered and
                // its visibility is untouched.
                if((dirtyFlags & 0xdL) != 0) {

                        if(screenEvents != null) {
                            // read model.primaryFlag
                            previousEnabledState = screenEvents.getPrimaryFlag();
                        }
                        // A null LiveData, when the model is null, drops the observer in slot 0;
                        // safeUnbox then turns the missing value into false.
                        updateLiveDataRegistration(0, previousEnabledState);


                        if(previousEnabledState != null) {
                            // try to unbox nullable
                            previousEnabledGetValue = (java.lang.Boolean) previousEnabledState.getValue();
                        }
                    previousEnabledGetValue1 = ViewDataBinding.safeUnbox(previousEnabledGetValue);
                }
                // 0xe is secondary flag, model or full invalidate, the mirror of the 0xd block for
                // the next button.
                if((dirtyFlags & 0xeL) != 0) {

                        if(screenEvents != null) {
                            // read model.secondaryFlag
                            nextEnabledState = screenEvents.getSecondaryFlag();
                        }
                        updateLiveDataRegistration(1, nextEnabledState);


                        if(nextEnabledState != null) {
                            // try to unbox nullable
                            nextEnabledGetValue1 = (java.lang.Boolean) nextEnabledState.getValue();
                        }
                    nextEnabledGetValue = ViewDataBinding.safeUnbox(nextEnabledGetValue1);
                }
        }
        // The listeners are final and set only on a full invalidate, which the constructor
        // triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            this.previousButton.setOnClickListener(this.previousClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
        }
        // The visibility calls use the same masks as the reads, so a default false from a skipped
        // read is never applied.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setButtonVisible(this.previousButton, previousEnabledGetValue1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setButtonVisible(this.nextButton, nextEnabledGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private PreviousNextBinding(@NonNull DataBindingComponent component, @NonNull View root,
            @NonNull Object[] bindings) {
        // Two local fields for the two LiveData; slot 0 of the mapped views is the
        // ConstraintLayout root, slot 1 the previous button and slot 2 the next button.
        super(component, root, 2,
                (ImageButton) bindings[1],
                (ImageButton) bindings[2]
        );
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        this.nextClickListener = new ClickCallback(this, 2);
        this.previousClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
}
