/*
 * Setters and LiveData callbacks set dirty bits and request a rebind, and executeBindings swaps
 * the bits out under the lock. It then re-reads just the values those bits touch and re-points the
 * two LiveData observers at the current state holder. Last, it runs the included error layout's
 * binding after passing it the item and view model. invalidateAll sets the full-rebind bit here
 * and also invalidates the included binding.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.resources3.BR;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;
import app.ui.tap.ItemTapListener;
import flow.drawtype.SyndicateViewModel;

/**
 * Binds a list screen. The button, list and progress bar visibility follow the state holder's
 * LiveData values, and tapping the button calls loadCylalixFlow.
 */
public class ListWithErrorBinding extends ListActionBinding implements ItemTapListener.ItemTapCallback {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Five slots; slot 0, the root, includes the error layout whose binding lands at slot 4.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0,
                new String[]{"merge_error_layout"},
                new int[]{4},
                new int[]{LayoutIds.merge_error_layout});
        // No id lookups; slots 1 to 3 are found by their binding tags.
        viewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Binding of the included error layout; it receives the view model and item and is executed at
     * the end of executeBindings.
     */
    @NonNull
    private final app.includes.ListItemBinding shareControl;
    /**
     * Created once in the constructor and attached to the button only on a full rebind.
     */
    @NonNull
    private final View.OnClickListener clickListener;

    // Dirty bits: 0x1 loading state, 0x2 ready state, 0x4 item, 0x8 view model, 0x10 full rebind
    private long dirtyFlags = -1L;


    public ListWithErrorBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ListWithErrorBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two local fields: 0 is the loading LiveData and 1 is the ready LiveData. The onFieldChange
        // cases must use the same ids.
        super(bindingComponent, root, 2
                , (Button) bindings[3]
                , (android.widget.ProgressBar) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareControl = (app.includes.ListItemBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.shareControl);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemTapListener(this, 1);
        // Runs after the listener exists, so the first pass with bit 0x10 can attach it; it also
        // replaces the all-ones start value with 0x10.
        invalidateAll();
    }

    /**
     * Handles local field 0, the loading LiveData: a change of its value sets bit 0x1, and any
     * other property id returns false.
     */
    private boolean onChangeErrorStatus(final LiveData<Boolean> mErrorStatus, final int fieldId) {
        switch (fieldId) {
            case BR.value:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles local field 1, the ready LiveData, in the same way with bit 0x2.
     */
    private boolean onChangeReadyStatus(final LiveData<Boolean> mReadyStatus, final int fieldId) {
        switch (fieldId) {
            case BR.value:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast holds because executeBindings registers only LiveData<Boolean> at ids 0
                // and 1.
                return onChangeErrorStatus((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeReadyStatus((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // LiveData is observed through the lifecycle owner, so the included binding gets the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.shareControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ErrorPresentation) variable);
        } else if (BR.syndicateViewModel == variableId) {
            // The view model arrives under BR.syndicateViewModel rather than BR.viewModel.
            setViewModel((SyndicateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable final ErrorPresentation Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x4 only re-sends the item to the included binding.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SyndicateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 re-reads both LiveData, re-registers them and re-sends the view model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.syndicateViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorPresentation item = mItem;
        SyndicateViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<Boolean> loadingStatus = null;
        ScreenStateViewModel _trans_stateHolder = null;
        boolean loading = false;
        boolean ready = false;
        androidx.lifecycle.LiveData<Boolean> readyStatus = null;

        // 0x1b is the loading, ready, view model or full-rebind bit; any of these needs the state
        // holder again. A null view model or holder gives null LiveData, and that value unboxes to
        // false.
        if ((dirtyFlags & 0x1bL) != 0) {
            // The state holder is fetched once and shared by the loading and ready branches.
            _trans_stateHolder = (viewModel != null) ? viewModel.getStateHolder() : null;
            // 0x19 is loading (0x1), view model (0x8) or full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                loadingStatus = (_trans_stateHolder != null) ? _trans_stateHolder.getLoading() : null;
                // Moves observation of local field 0 to the LiveData just read, so a replaced
                // state holder's LiveData drives later updates.
                updateLiveDataRegistration(0, loadingStatus);


                // Example: a loading LiveData holding true gives loading true; one holding null,
                // or none at all, gives false.
                loading = androidx.databinding.ViewDataBinding.safeUnbox((loadingStatus != null) ? loadingStatus.getValue() : null);
            }
            // 0x1a is ready (0x2), view model (0x8) or full rebind (0x10); with bit 0x1 alone this
            // branch is skipped and ready stays false, but the views that use it are skipped as
            // well.
            if ((dirtyFlags & 0x1aL) != 0) {
                readyStatus = (_trans_stateHolder != null) ? _trans_stateHolder.getReady() : null;
                updateLiveDataRegistration(1, readyStatus);


                ready = androidx.databinding.ViewDataBinding.safeUnbox((readyStatus != null) ? readyStatus.getValue() : null);
            }
        }
        // The click listener is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        // Example: a ready change sets 0x2, which enters this branch but not the 0x19 progress-bar
        // branch below.
        if ((dirtyFlags & 0x1aL) != 0) {
            app.binding3.ViewBindingAdapter.setVisible(this.button, ready);
            app.binding3.ViewBindingAdapter.setVisible(this.recyclerView, ready);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 is a new view model or a full rebind.
            this.shareControl.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 is a new item or a full rebind.
            this.shareControl.setContentModel(item);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            app.binding3.ViewBindingAdapter.setVisible(this.progressBar, loading);
        }
        // Runs the included binding after its inputs were set above, so it applies them in the
        // same pass.
        executeBindingsOn(shareControl);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemTap(final int __, final View ___) {
        // Reads the view model at tap time and ignores both arguments; with no view model set, the
        // tap does nothing.
        SyndicateViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.loadCylalixFlow();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (shareControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full rebind covers both layouts.
        shareControl.invalidateAll();
        requestRebind();
    }
}
