/*
 * Binds the my-syndicates list screen to a CylalixViewModel presenter: the progress bar follows
 * its errorVisible LiveData, the error group its errorState, and the primary button retries. One
 * long of dirty bits links the steps: setters and onFieldChange set bits, and executeBindings
 * takes and clears them under the lock, then redoes only the blocks whose mask they hit. The two
 * LiveData are local fields 0 and 1, registered again whenever their block runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingAdapter;
import app.itemlist.CylalixViewModel;
import app.resources3.BR;
import app.state.ErrorPresentation;
import app.ui.binding4.AbstractListPanelBinding;

/**
 * fragment_my_cylalix, the my-syndicates list (MyCylalixFragment): the list, and the progress bar and the error group
 * with its retry button that follow the presenter's error flag and error state. BindingFragment hands the view model in
 * under BR.viewModel, and the fragment sets its ErrorPresentation through setViewModel: the variable is told apart by
 * its type.
 */
public class FragmentMySyndicatesBindingImpl extends AbstractListPanelBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cz.garrimex.loterie.R.id.listIcon, 5);
        sViewsWithIds.put(cz.garrimex.loterie.R.id.listTitle, 6);
        sViewsWithIds.put(cz.garrimex.loterie.R.id.listSubtitle, 7);
    }

    @NonNull
    private final View mboundView0;

    public FragmentMySyndicatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentMySyndicatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields. The slots are 0 root, 1 list, 2 primary button, 3 error
        // group, 4 progress bar, then the three id-mapped views.
        super(bindingComponent, root, 2, (Button) bindings[2], (Group) bindings[3], (AppCompatImageView) bindings[5],
                (ProgressBar) bindings[4], (RecyclerView) bindings[1], (TextView) bindings[7], (TextView) bindings[6]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.buttonPrimary.setTag(null);
        this.groupView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 stands for every block: each mask in executeBindings contains it.
            mDirtyFlags = 0x10L;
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
        // Both cases arrive under BR.viewModel and are told apart by type; null fails the
        // instanceof test and goes to setViewModel.
        if (BR.viewModel == variableId && variable instanceof CylalixViewModel) {
            setPresenter((CylalixViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ErrorPresentation) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPresenter(@Nullable CylalixViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 is in every mask, so a new presenter re-registers both LiveData and replaces the
            // retry listener.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ErrorPresentation ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: presenter.errorVisible, 1: presenter.errorState
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized(this) {
                // Field 0 sets 0x1 and field 1 sets 0x2. For example, an errorState change leaves
                // 0x2, which misses 0x15 and 0x14, so only the error group block runs.
                mDirtyFlags |= 1L << localFieldId;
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
        // Read once into a final local so the retry lambda keeps the presenter of this pass.
        final CylalixViewModel presenter = mPresenter;
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<?> errorVisible = presenter != null ? presenter.getErrorVisible() : null;
            updateLiveDataRegistration(0, errorVisible);
            // Only a TRUE value shows the progress bar; null, FALSE or no presenter hides it.
            ViewBindingAdapter.setVisible(this.progressBar, errorVisible != null && Boolean.TRUE.equals(errorVisible.getValue()));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<?> error = presenter != null ? presenter.getErrorState() : null;
            updateLiveDataRegistration(1, error);
            // The group shows only when the current value is an ErrorState; null or any other type
            // hides it.
            ViewBindingAdapter.setVisible(this.groupView, error != null && error.getValue() instanceof app.state.ErrorState);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.buttonPrimary.setOnClickListener(presenter == null ? null : v -> presenter.onRetry());
        }
    }

    // dirty flags: 0x1 presenter.errorVisible, 0x2 presenter.errorState, 0x4 presenter, 0x8 viewModel, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
