/*
 * Shows a progress bar driven by the loading LiveData of a TicketFlowViewModel's state holder, and
 * forwards both the view model and an ErrorPresentation to an included error layout. setItem,
 * setViewModel and the LiveData callback only set dirty bits and request a rebind. executeBindings
 * copies and clears the bits, re-registers the loading observer when needed, writes the progress
 * bar and finally runs the include's own bindings. The include is also invalidated, checked for
 * pending work and given the lifecycle owner alongside this binding.
 */
package app.ui;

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
import app.includes.ListItemBinding;
import app.lottery.ui.TicketFlowViewModel;
import app.res2.LayoutIds;
import app.resources.OffsetConstants;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;
import app.binding3.ViewBindingAdapter;

/**
 * Progress bar plus included error layout. Bits: 0x1 loading LiveData, 0x2 item, 0x4 viewModel, 0x8
 * full invalidation.
 */
public class ProgressLayoutBinding extends ProgressBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIncludes;
    private final ConstraintLayout rootLayout;
    private final ListItemBinding errorLayout;
    private long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The error include is declared under the root view, index 0, and its binding fills slot 2
        // of the bindings array.
        includedLayouts.setIncludes(0, new String[]{"merge_error_layout"}, new int[]{2}, new int[]{LayoutIds.merge_error_layout});
        sparseIncludes = null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public ProgressLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIncludes));
    }

    private ProgressLayoutBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // One observed field, the loading LiveData in slot 0.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[2];
        // Makes the include a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.errorLayout);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work left in the include counts as pending too.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // A full rebind also covers everything inside the include.
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModelId carries the TicketFlowViewModel, stored as item, and stateId carries the
        // ErrorPresentation, stored as viewModel; other ids return false.
        if (OffsetConstants.viewModelId == variableId) {
            setItem((TicketFlowViewModel) variable);
        } else if (OffsetConstants.stateId == variableId) {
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
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(OffsetConstants.stateId);
        super.requestRebind();
    }

    public void setItem(@Nullable TicketFlowViewModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(OffsetConstants.viewModelId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares the owner, so its LiveData observers follow the same lifecycle.
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFlagLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlagLiveData(LiveData FlagLiveData
            , int fieldId) {
        // Only the LiveData's value property sets bit 0x1; any other property id returns false and
        // requests nothing.
        if (fieldId == OffsetConstants.valueId) {
            synchronized (this) {
                this.dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueItemLoadingValue = false;
        Boolean itemLoadingValue = null;
        ScreenStateViewModel itemGetStateHolder = null;
        TicketFlowViewModel item = this.item;
        ErrorPresentation viewModel = this.viewModel;
        LiveData<Boolean> FlagLiveData = null;

        // 0xb covers loading, item and full invalidation; viewModel alone skips the LiveData read.
        if ((dirtyFlags & 0xbL) != 0) {



            if (item != null) {
                // read item.StateHolder
                itemGetStateHolder = item.getStateHolder();
            }

            if (itemGetStateHolder != null) {
                // read item.StateHolder.loading
                FlagLiveData = itemGetStateHolder.getLoading();
            }
            // Called on each pass with bits in 0xb, so the observer follows a new item or state
            // holder and is removed when the chain yields null.
            updateLiveDataRegistration(0, FlagLiveData);


            // If the item, state holder, LiveData or value is null, itemLoadingValue stays null
            // and safeUnbox makes it false, so setVisible gets false.
            if (FlagLiveData != null) {
                // read item.StateHolder.loading.value
                itemLoadingValue = FlagLiveData.getValue();
            }

                // read ToBoolean(item.StateHolder.loading.value)
                androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueItemLoadingValue =
                        ViewDataBinding.safeUnbox(itemLoadingValue);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The include gets item on item or full changes (0xa) and viewModel on presentation or
            // full changes (0xc).
            this.errorLayout.setViewModel(item);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.errorLayout.setContentModel(viewModel);
        }
        // Loading, item and full changes all update the bar; a new ErrorPresentation alone leaves
        // it as it is.
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapter.setVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueItemLoadingValue);
        }
        // The include's pass comes last, after both setters have given it this pass's values.
        ViewDataBinding.executeBindingsOn(errorLayout);
    }
}
