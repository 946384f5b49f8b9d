/*
 * Binds the syndicate flow's draw-day step with data-binding dirty-flag bookkeeping. Setters and
 * the observed empty-state LiveData set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits, then redoes only the work those bits touch: the progress bar's
 * visibility, taken from the view model's empty state, and the button's click listener.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingAdapter;
import app.res2.BR;
import app.state.ErrorPresentation;
import app.ui.binding4.ListActionBinding;
import flow.drawtype.SyndicateViewModel;

/**
 * fragment_syndicate_flow_draw_type (the cylalix mapper's fragment_flow_draw_type): the draw-day step of the syndicate
 * flow. The list of draw options, the progress bar shown while they load, and the button that confirms the chosen
 * draw day (viewModel.loadCylalixFlow()).
 */
public class FragmentFlowDrawTypeBindingImpl extends ListActionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id map, all four slots of mapBindings come from layout tags: slot 0
     * is the root, 1 the list, 2 the progress bar and 3 the button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;

    public FragmentFlowDrawTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFlowDrawTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field, slot 0, which holds the empty-state LiveData.
        super(bindingComponent, root, 1, (Button) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the all flag. It falls inside both masks in executeBindings, so everything is
            // redone.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((ErrorPresentation) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SyndicateViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable ErrorPresentation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SyndicateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the empty-state LiveData. Its change sets 0x1, and returning true makes the
        // binding rebind.
        if (localFieldId == 0) {
            // viewModel.stateHolder.isEmpty
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SyndicateViewModel viewModel = mViewModel;
        boolean empty = false;
        // 0xd combines 0x1, 0x4 and 0x8. For example, a new view model sets 0x4, which passes both
        // this mask and 0xc. A change of the empty state (0x1) passes only this mask and leaves
        // the listener alone.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Boolean> isEmpty = viewModel != null ? viewModel.getStateHolder().getEmpty() : null;
            // Re-registers slot 0 to the current view model's LiveData, or drops it when there is
            // none. LiveData changes reach onFieldChange only once a lifecycle owner is set.
            updateLiveDataRegistration(0, isEmpty);
            // The progress bar is visible only when the value is TRUE. A null view model, null
            // LiveData or null value hides it.
            empty = isEmpty != null && Boolean.TRUE.equals(isEmpty.getValue());
            ViewBindingAdapter.setVisible(this.progressBar, empty);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model clears the listener. The lambda captures the view model read at
            // bind time.
            this.button.setOnClickListener(viewModel == null ? null : v -> viewModel.loadCylalixFlow());
        }
    }

    // dirty flags: 0x1 viewModel.stateHolder.isEmpty, 0x2 item, 0x4 viewModel, 0x8 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
