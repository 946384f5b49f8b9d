package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingAdapter;
import app.bindings.ButtonListBindingBase;
import app.bindings.CardTextBindingBase;
import app.state.ErrorPresentation;
import app.subscriptions.SubscriptionDetailViewModel;
import subscription2.BindingIds;
import subscription2.SubscriptionLayouts;

/**
 * fragment_subscription_detail: the subscription detail screen (SubscriptionDetailFragment): its list, progress
 * bar, four action buttons and the warning card (layout_subscription_warning, included). It keeps the screen's
 * view model and error presentation; the fragment fills the list.
 */
public class SubscriptionDetailBinding extends ButtonListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_subscription_warning"}, new int[]{7}, new int[]{SubscriptionLayouts.layoutSubscriptionWarning});
    }

    public SubscriptionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SubscriptionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (Button) bindings[3], (Button) bindings[4], (Button) bindings[5], (Button) bindings[6],
                (CardTextBindingBase) bindings[7], (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.headerLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewStateId == variableId) {
            setViewState((ErrorPresentation) variable);
            return true;
        } else if (BindingIds.bindingId == variableId) {
            setSelectionState((SubscriptionDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewState(@Nullable ErrorPresentation viewState) {
        this.viewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }

    public void setSelectionState(@Nullable SubscriptionDetailViewModel selectionState) {
        this.selectionState = selectionState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0-3: the view model's cancelEnabled, renewEnabled, progressVisible, isNotClosed.
        if (localFieldId > 3) return false;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The four actions of the detail: send the edited subscription to the server, bet its ticket again, cancel it
        // (its confirmation first), leave the detail. Each reads the view model bound at the time of the tap.
        this.firstButton.setOnClickListener(v -> { if (selectionState != null) selectionState.reactivateSubscription(); });
        this.secondButton.setOnClickListener(v -> { if (selectionState != null) selectionState.restoreTicket(); });
        this.thirdButton.setOnClickListener(v -> { if (selectionState != null) selectionState.requestReload(); });
        this.fourthButton.setOnClickListener(v -> { if (selectionState != null) selectionState.requestRefresh(); });
        // The cancel shows once the subscription has loaded and while it is open (cancelEnabled): confirmed before the
        // load, it did nothing.
        LiveData<Boolean> cancelEnabled = selectionState != null ? selectionState.getCancelEnabled() : null;
        updateLiveDataRegistration(0, cancelEnabled);
        ViewBindingAdapter.setVisible(this.thirdButton, cancelEnabled != null && Boolean.TRUE.equals(cancelEnabled.getValue()));
        // Bet again shows for a closed, unlocked subscription (renewEnabled), the progress bar while progressVisible.
        LiveData<Boolean> renewEnabled = selectionState != null ? selectionState.getRenewEnabled() : null;
        updateLiveDataRegistration(1, renewEnabled);
        ViewBindingAdapter.setVisible(this.secondButton, renewEnabled != null && Boolean.TRUE.equals(renewEnabled.getValue()));
        LiveData<Boolean> progressVisible = selectionState != null ? selectionState.getProgressVisible() : null;
        updateLiveDataRegistration(2, progressVisible);
        ViewBindingAdapter.setVisible(this.progressBar, progressVisible != null && Boolean.TRUE.equals(progressVisible.getValue()));
        // The header card tells an open subscription ("Aktivní") from a closed one.
        LiveData<Boolean> notClosed = selectionState != null ? selectionState.isNotClosed() : null;
        updateLiveDataRegistration(3, notClosed);
        this.headerLayout.setChecked(notClosed != null ? notClosed.getValue() : null);
        executeBindingsOn(this.headerLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
