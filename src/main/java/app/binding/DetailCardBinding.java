/*
 * Shows a SubscriptionViewModel's state on a card. The card and list follow its ready value, the
 * progress bar its loading value and the subtitle its BigDecimal amount, while the view model and
 * item go to included error and loading-overlay layouts. Changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes the bits, re-reads the LiveData whose masks are hit,
 * updates the matching views and then runs both included bindings. A tap on the action button
 * calls checkBetLimit on the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvedor.SubscriptionViewModel;
import app.binding3.TextViewBindings;
import app.binding3.ViewBindingAdapter;
import app.click.PositionClickListener;
import app.includes.ListItemBinding;
import app.includes.ProgressOverlayBinding;
import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;
import app.res2.LayoutIds;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;

import com.google.android.material.card.MaterialCardView;

import java.math.BigDecimal;

/**
 * Binds a card, a list, an action button and an amount text, with included error and loading
 * layouts. Dirty bits: 0x1 loading (slot 0), 0x2 ready (slot 1), 0x4 amount (slot 2), 0x8 item, 0x10
 * view model, 0x20 full rebind.
 */
public class DetailCardBinding extends BaseCardBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Two included layouts under the root, at binding indices 6 and 7 of nine slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Only the card title is found by view id, at index 8.
     */
    private static final SparseIntArray SPARSE_VIEWS;
    private final ListItemBinding errorLayout;
    private final ConstraintLayout mboundView0;
    private final ProgressOverlayBinding overlayLayout;
    /**
     * Replaced by the full-rebind bit 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"merge_error_layout", "merge_transparent_loading_overlay"},
                new int[]{6, 7}, new int[]{LayoutIds.mergeErrorLayout,
                        LayoutIds.mergeTransparentLoadingOverlay});
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(ViewIds.cardTitle, 8);
    }

    public DetailCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_VIEWS));
    }

    private DetailCardBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 3 passed up is the number of LiveData slots: 0 loading, 1 ready, 2 amount.
        super(bindingComponent, root, 3, (Button) bindings[4],
                (MaterialCardView) bindings[2],
                (ProgressBar) bindings[5],
                (RecyclerView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[8]);
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[6];
        setContainedBinding(this.errorLayout);
        this.overlayLayout = (ProgressOverlayBinding) bindings[7];
        setContainedBinding(this.overlayLayout);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        // The title at index 8, found through SPARSE_VIEWS, is not among the views whose tag is
        // cleared.
        this.subtitleView.setTag(null);
        setRootTag(root);
        // One listener for the action button, with source id 1.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Slot 1 (ready) marks bit 0x2, and only for notifications carrying LayoutOffsets.all.
     */
    private boolean onChangeDetailLiveData(LiveData<?> liveData, int fieldId) {
        if (fieldId == LayoutOffsets.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 (loading) marks bit 0x1 under the same rule.
     */
    private boolean onChangeStatusLiveData(LiveData<?> liveData, int fieldId) {
        if (fieldId == LayoutOffsets.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 (amount) marks bit 0x4 under the same rule.
     */
    private boolean onChangePriceLiveData(LiveData<?> liveData, int fieldId) {
        if (fieldId == LayoutOffsets.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Pending if this binding or either included layout still has unapplied work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.overlayLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        // Each included layout tracks its own flags and must be invalidated on its own.
        this.errorLayout.invalidateAll();
        this.overlayLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeStatusLiveData((LiveData<?>) object, fieldId);
            case 1:
                return onChangeDetailLiveData((LiveData<?>) object, fieldId);
            case 2:
                return onChangePriceLiveData((LiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        // Both included layouts observe with the same lifecycle owner.
        overlayLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id other than state or viewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (LayoutOffsets.state == variableId) {
            setItem((ErrorPresentation) variable);
        } else if (LayoutOffsets.viewModel == variableId) {
            setViewModel((SubscriptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ErrorPresentation Item) {
        // Bit 0x8 reaches only the error layout's content model, through mask 0x28.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(LayoutOffsets.state);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is in masks 0x37, 0x33, 0x31, 0x32, 0x34 and 0x30, so a new view model reloads all
     * three LiveData and rebinds both included layouts.
     */
    public void setViewModel(SubscriptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(LayoutOffsets.viewModel);
        super.requestRebind();
    }

    /**
     * sourceId is unused because only the action button has this listener; nothing happens without
     * a view model.
     */
    @Override
    public final void onItemClick(int sourceId, View sourceView) {
        SubscriptionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.checkBetLimit();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits together under the lock, so changes made during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorPresentation item = this.item;
        SubscriptionViewModel viewModel = this.viewModel;
        // Starts false because it is assigned only inside the 0x32 branch, and it is read only
        // under that same mask.
        boolean screenStateViewModelReadyValue = false;
        boolean screenStateViewModelLoadingValue;
        // Stays null when the amount slot is not re-read; it is used only when 0x34 is set.
        BigDecimal viewModelAmountValueValueGetValue;

        // Each dirty bit marks a changed variable or observed LiveData.
        if ((dirtyFlags & 0x37L) != 0) {
            // The outer 0x37 leaves out the item bit 0x8, so an item-only change reads nothing.
            // 0x33 is 0x20, 0x10, 0x2 and 0x1, so the state holder is fetched only for a view
            // model, full rebind, loading or ready change.
            if ((dirtyFlags & 0x33L) != 0) {
                ScreenStateViewModel viewModelMessagesValue;
                if (viewModel != null) {
                    viewModelMessagesValue = viewModel.getStateHolder();
                } else {
                    viewModelMessagesValue = null;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<Boolean> loadingLiveData;
                    if (viewModelMessagesValue != null) {
                        loadingLiveData = viewModelMessagesValue.getLoading();
                    } else {
                        loadingLiveData = null;
                    }
                    // Re-registers slot 0 each pass so it follows whatever LiveData the current
                    // state holder returns; null clears it.
                    updateLiveDataRegistration(0, loadingLiveData);
                    // safeUnbox maps a null LiveData or a null value to false.
                    screenStateViewModelLoadingValue = ViewDataBinding.safeUnbox(
                            loadingLiveData != null ? loadingLiveData.getValue() : null);
                } else {
                    screenStateViewModelLoadingValue = false;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<Boolean> readyLiveData;
                    if (viewModelMessagesValue != null) {
                        readyLiveData = viewModelMessagesValue.getReady();
                    } else {
                        readyLiveData = null;
                    }
                    updateLiveDataRegistration(1, readyLiveData);
                    screenStateViewModelReadyValue = ViewDataBinding.safeUnbox(
                            readyLiveData != null ? readyLiveData.getValue() : null);
                }
            } else {
                screenStateViewModelLoadingValue = false;
            }
            // 0x34 is 0x20, 0x10 and 0x4. The amount LiveData comes from the view model itself,
            // not its state holder, so it is read outside the 0x33 branch.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<BigDecimal> viewModelAmountValueValue;
                if (viewModel != null) {
                    viewModelAmountValueValue = viewModel.getAmountValue();
                } else {
                    viewModelAmountValueValue = null;
                }
                updateLiveDataRegistration(2, viewModelAmountValueValue);
                // A missing view model or LiveData leaves the amount null, and that null is passed
                // on to setDecimalText.
                if (viewModelAmountValueValue != null) {
                    viewModelAmountValueValueGetValue = viewModelAmountValueValue.getValue();
                } else {
                    viewModelAmountValueValueGetValue = null;
                }
            } else {
                viewModelAmountValueValueGetValue = null;
            }
        } else {
            viewModelAmountValueValueGetValue = null;
            screenStateViewModelLoadingValue = false;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // The card and list share the ready value. Example: if ready fires alone, bits 0x2 pass
        // 0x37, 0x33 and 0x32, so only slot 1 is re-read and only these two views change.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setVisible(this.cardView, screenStateViewModelReadyValue);
            ViewBindingAdapter.setVisible(this.recyclerView, screenStateViewModelReadyValue);
        }
        // 0x30: both included layouts get the view model only when it changes or on a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            this.errorLayout.setViewModel(viewModel);
            this.overlayLayout.setModel(viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.errorLayout.setContentModel(item);
        }
        // Uses the same 0x31 mask as the read, so a default false is never applied.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, screenStateViewModelLoadingValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindings.setDecimalText(this.subtitleView, viewModelAmountValueValueGetValue);
        }
        // Runs the included layouts' pending work after their variables were set above.
        executeBindingsOn(errorLayout);
        executeBindingsOn(overlayLayout);
    }
}
