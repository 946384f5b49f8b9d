/*
 * Concrete binding for the melnoro screen. The screen view model (talsavo) supplies a state
 * machine whose ready and loading LiveData control the list and the progress bar. The error
 * presentation is passed on to the included error layout. executeBindings observes both LiveData
 * objects in slots 0 and 1, so a change to either sets a dirty bit and triggers another pass. The
 * included binding receives both models and runs its own bindings at the end of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingAdapter;
import app.includes.ListItemBinding;
import app.navigation3.LayoutOffsets;
import app.res2.LayoutIds;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;

import cz.garrimex.loterie.selbelor.melnoro.MelnoroViewModel;

/**
 * Shows the melnoro list, a progress bar and an included error layout, driven by two LiveData
 * values from the state machine.
 */
public class MelnoroDetailBinding extends MelnoroBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    static {
        // There are four slots: 0 is the root, 1 the progress bar, 2 the list and 3 the included
        // merge_error_layout binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[]{"merge_error_layout"},
                new int[]{3},
                new int[]{LayoutIds.merge_error_layout});
        // No views outside binding expressions need an id lookup.
        viewIdMap = null;
    }
    /**
     * Dirty bits: 0x1 ready LiveData, 0x2 loading LiveData, 0x4 talsavo, 0x8 viewModel, 0x10
     * invalidate all. The initial -1 sets every bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ListItemBinding mboundView3;
    @NonNull
    private final ProgressBar mboundView1;

    public MelnoroDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private MelnoroDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 2, is the number of observed local fields, which matches the two
        // LiveData slots registered in executeBindings.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ListItemBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with getReady and slot 1 with getLoading, even though its handler is
        // named onHasErrorChanged.
        switch (localFieldId) {
            case 0:
                return onReadyChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onHasErrorChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onReadyChanged(LiveData<Boolean> readyField, int fieldId) {
        // Only a change reported as _all sets the ready bit 0x1. Any other field id is ignored and
        // returns false.
        if (fieldId == LayoutOffsets._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onHasErrorChanged(LiveData<Boolean> hasErrorField, int fieldId) {
        // Same rule as onReadyChanged, but this sets the loading bit 0x2.
        if (fieldId == LayoutOffsets._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (LayoutOffsets.talsavo == variableId
                || (LayoutOffsets.viewModel == variableId && variable instanceof MelnoroViewModel)) {
            // The screen's base hands its view model under viewModel, as the list's layout reads it under talsavo.
            setTalsavo((MelnoroViewModel) variable);
        } else if (LayoutOffsets.viewModel == variableId) {
            // Reached only when the value under viewModel is not a MelnoroViewModel. A null value
            // therefore clears the error model and leaves talsavo untouched.
            setViewModel((ErrorPresentation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ErrorPresentation viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only the 0x18 mask includes 0x8, so a new error model rebinds just the included
            // layout's content model.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(LayoutOffsets.viewModel);
        super.requestRebind();
    }

    public void setTalsavo(@Nullable MelnoroViewModel talsavo) {
        this.talsavo = talsavo;
        synchronized (this) {
            // Every mask below includes 0x4, so a new view model re-reads the state machine,
            // re-registers both LiveData objects and rebinds all views.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(LayoutOffsets.talsavo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock used by the setters and change
            // callbacks. Bits set during this pass then survive for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MelnoroViewModel dTalsavo = this.talsavo;
        ErrorPresentation dViewModel = this.viewModel;
        LiveData<Boolean> dTalsavoStateMachineReady = null;
        boolean dTalsavoStateMachineLoadingBoolean = false;
        LiveData<Boolean> dTalsavoStateMachineLoading = null;
        ScreenStateViewModel dTalsavoStateMachine = null;
        boolean javaLangBooleanDTalsavoStateMachineReadyGetValue = false;

        // 0x17 covers ready, loading, talsavo and invalidate all. The state machine is read again
        // if any of them changed.
        if ((dirtyFlags & 0x17L) != 0) {
            if (dTalsavo != null) {
                // A null view model leaves the state machine null, so both LiveData references
                // stay null and both the list and the progress bar end up hidden.
                dTalsavoStateMachine = dTalsavo.getStateMachine();
            }


            // 0x15 covers ready, talsavo and invalidate all.
            if ((dirtyFlags & 0x15L) != 0) {

                if (dTalsavoStateMachine != null) {
                    dTalsavoStateMachineReady = dTalsavoStateMachine.getReady();
                }
                // Observing this LiveData in slot 0 makes its later changes reach onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, dTalsavoStateMachineReady);


                // safeUnbox turns a missing value into false, so the list stays hidden until ready
                // holds true.
                javaLangBooleanDTalsavoStateMachineReadyGetValue = ViewDataBinding.safeUnbox(
                        dTalsavoStateMachineReady != null ? dTalsavoStateMachineReady.getValue() : null);
            }
            // 0x16 covers loading, talsavo and invalidate all.
            if ((dirtyFlags & 0x16L) != 0) {

                if (dTalsavoStateMachine != null) {
                    dTalsavoStateMachineLoading = dTalsavoStateMachine.getLoading();
                }
                // Slot 1 holds loading, which onFieldChange routes to bit 0x2.
                updateLiveDataRegistration(1, dTalsavoStateMachineLoading);


                dTalsavoStateMachineLoadingBoolean = ViewDataBinding.safeUnbox(
                        dTalsavoStateMachineLoading != null ? dTalsavoStateMachineLoading.getValue() : null);
            }
        }
        // 0x14 covers talsavo and invalidate all. Below, 0x18 covers viewModel and invalidate
        // all.
        if ((dirtyFlags & 0x14L) != 0) {
            // The included layout receives the same view model that drives the list.
            this.mboundView3.setViewModel(dTalsavo);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setContentModel(dViewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapter.setVisible(this.mboundView1, dTalsavoStateMachineLoadingBoolean);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapter.setVisible(this.recyclerView, javaLangBooleanDTalsavoStateMachineReadyGetValue);
        }
        // Runs the included error layout's pending bindings after its inputs were set above.
        executeBindingsOn(mboundView3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10, which every mask includes, so the next pass rebinds everything. The
            // include is invalidated as well.
            mDirtyFlags = 0x10L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }
}
