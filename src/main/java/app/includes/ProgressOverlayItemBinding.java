/*
 * Shows or hides a progress bar and an overlay from a Boolean LiveData supplied by a
 * LiveDataProvider. The model setter and the LiveData observer both set dirty bits and schedule a
 * rebind. executeBindings snapshots and clears the bits, reads the LiveData, re-registers it in
 * slot 0 and passes the same flag to both views. Any dirty bit triggers the full read, so there is
 * no partial update.
 */
package app.includes;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding3.ViewBindingAdapter;
import res.BR;
import app.state.LiveDataProvider;

public class ProgressOverlayItemBinding extends ProgressOverlayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 loading value changed, 0x2 model set, 0x4 full invalidate; the initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ProgressOverlayItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots,
                mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private boolean onChangeModelLoading(LiveData liveData, int fieldId) {
        switch (fieldId) {
            // Only a notification carrying BR.state marks the flag; returning true lets the base
            // class schedule a rebind, while false ignores the change.
            case BR.state: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int _localFieldId, Object object, int fieldId) {
        switch (_localFieldId) {
            case 0 :
                return onChangeModelLoading((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // The model is accepted under BR.viewModel, not BR.model, and a value that is not a
        // LiveDataProvider throws ClassCastException.
        if (BR.viewModel == variableId) {
            setModel((LiveDataProvider) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable LiveDataProvider Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData loadingState = null;
        LiveDataProvider model = this.model;
        Boolean loadingStateGetValue1 = null;
        boolean loadingStateGetValue = false;
        long dirtyFlagsAnd7 = dirtyFlags & 0x7L;

        if((dirtyFlagsAnd7) != 0) {


                if (model != null) {
                    // read model.liveData
                    loadingState = model.getLiveData();
                }
                // Registering a null LiveData, as when the model is null, drops the observer in
                // slot 0. Example: setModel(null) then a rebind gives a null state, false after
                // safeUnbox, and both views receive false.
                updateLiveDataRegistration(0, loadingState);


                if(loadingState != null) {
                    // try to unbox nullable
                    loadingStateGetValue1 = (java.lang.Boolean) loadingState.getValue();
                }
            loadingStateGetValue = ViewDataBinding.safeUnbox(loadingStateGetValue1);
        }
        if ((dirtyFlagsAnd7) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, loadingStateGetValue);
            ViewBindingAdapter.setVisible(this.overlay, loadingStateGetValue);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ProgressOverlayItemBinding(@NonNull DataBindingComponent component, @NonNull View[] roots,
            @NonNull Object[] bindings) {
        // One local field for the loading LiveData; mapBindings put the overlay in slot 0 and the
        // progress bar in slot 1.
        super(component, roots[0], 1,
                (ProgressBar) bindings[1],
                (View) bindings[0]
        );
        this.progressBar.setTag(null);
        this.overlay.setTag(null);
        this.setRootTag(roots);
        invalidateAll();
    }
}
