/*
 * Data binding for a map screen that works like the list binding, tracking pending work as dirty
 * bits. It observes three LiveData slots: ready and loading from the view model's uiState, and a
 * map-ready event taken straight from the view model. Through applyFlag, ready is applied to the
 * map view, map-ready to the content layout, and loading to the progress bar. executeBindings
 * re-reads each value only when a bit in its mask is set, then pushes the view model and item into
 * the included error layout and executes it. Button clicks reach the view model's onBannerClicked
 * through an ItemClickListener.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.MapView;

import app.binding3.ViewBindingAdapter;
import app.branches.BR;
import app.branches.ViewIds;
import app.branches.map.BranchesMapViewModel;
import app.includes.ListItemBinding;
import app.res2.LayoutIds;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;
import app.ui.click3.ItemClickListener;

public class MapLayoutBinding extends MapLayoutBindingBase implements ItemClickListener.ItemClickCallback{

    // Include stuffs
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // Data binding stuff
    private static final SparseIntArray sViewsWithIds;

    static {
        final int[] layoutIds = new int[]{LayoutIds.merge_error_layout};
        final String[] layoutNames = new String[]{"merge_error_layout"};

        // The count of 8 must equal the view count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The included error layout binding is placed at index 5.
        sIncludes.setIncludes(0, layoutNames, new int[]{5}, layoutIds);
        sViewsWithIds = new SparseIntArray();

        // Views found only by id go to indices 6 and 7, which the constructor casts to ImageView
        // and TextView.
        sViewsWithIds.put(ViewIds.secondaryButtonId, 6);
        sViewsWithIds.put(ViewIds.contentId, 7);
    }

    private final ConstraintLayout rootLayout;
    private final ListItemBinding errorLayout;
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 32.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener clickListener;

    public MapLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // The mapped array is indexed as 0 root, 1 map view, 2 progress bar, 3 content layout, 4
        // button, 5 error layout binding, 6 image view, 7 text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private MapLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The value 3 is the number of observed LiveData slots.
        super(bindingComponent, view, 3, (Button) objArr[4], (ImageView) objArr[6], (MapView) objArr[1], (ConstraintLayout) objArr[3], (ProgressBar) objArr[2], (TextView) objArr[7]);

        this.button.setTag(null);

        this.mapView.setTag(null);

        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);

        this.errorLayout = (ListItemBinding) objArr[5];
        setContainedBinding(this.errorLayout);

        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);

        setRootTag(view);
        // Source id 1 comes back to onItemClick, which does not inspect it.
        this.clickListener = new ItemClickListener(this, 1);

        // Sets only the full-rebind bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {

        // Slots: 0 = getReady, 1 = getLoading, 2 = getMapReadyEvent.
        if (index == 0) {
            return onChangeErrorFlag((LiveData<Boolean>) object, fieldId);
        } else if (index == 1) {
            return onChangeLoadingFlag((LiveData<Boolean>) object, fieldId);
        } else if (index != 2) {
            // Unknown slots report no change.
            return false;
        } else {
            return onChangeMapFlag((MutableLiveData) object, fieldId);
        }
    }

    /**
     * Dirty bits: 1 = ready, 2 = loading, 4 = map ready, 8 = item, 16 = viewModel, 32 = full rebind.
     */
    private boolean onChangeMapFlag(MutableLiveData liveData, int fieldId) {
        // Handles slot 2; only a whole-object change (BR._all) sets bit 4.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles slot 0, the ready LiveData, setting bit 1.
     */
    private boolean onChangeErrorFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles slot 1, the loading LiveData, setting bit 2.
     */
    private boolean onChangeLoadingFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for item and viewModel, and false for any other id.
        if (BR.item == variableId) {
            setItem((ErrorPresentation) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((BranchesMapViewModel) variable);
        }
        return true;
    }

    @Override
    public void setItem(ErrorPresentation errorPresentation) {
        this.item = errorPresentation;
        synchronized (this) {
            // Bit 8 reaches the error layout's content model through mask 40 and affects nothing
            // else.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setViewModel(BranchesMapViewModel mapViewModel) {
        this.viewModel = mapViewModel;
        synchronized (this) {
            // Bit 16 forces every LiveData to be re-read from the new view model, since 16 is in
            // masks 52, 49 and 50.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Copied to a local so the check and the call share one reference; with no view model the
        // click is dropped.
        BranchesMapViewModel mapViewModel = this.viewModel;
        if (mapViewModel != null) {
            mapViewModel.onBannerClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean readyFlag = false;
        boolean mapReadyFlag = false;
        boolean loadingFlag = false;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so bits set during binding
            // carry over to the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ErrorPresentation errorPresentation = this.item;
        BranchesMapViewModel mapViewModel = this.viewModel;
        // 40 is item (8) plus full rebind (32).
        long itemDirty = dirtyFlags & 40;
        // 55 is 1+2+4+16+32: any LiveData bit, viewModel or full rebind.
        if ((dirtyFlags & 55) != 0) {
            LiveData liveData;
            // 52 is 4+16+32. For example, a map-ready change alone gives flags 4: 4 & 52 = 4
            // re-reads that LiveData, while 4 & 51 = 0 skips uiState entirely.
            if ((dirtyFlags & 52) != 0) {
                if (mapViewModel != null) {
                    liveData = mapViewModel.getMapReadyEvent();
                } else {
                    liveData = null;
                }
                // Registers slot 2; null drops any earlier registration.
                updateLiveDataRegistration(2, liveData);
                // safeUnbox maps a null value or missing LiveData to false.
                mapReadyFlag = safeUnbox((liveData != null) ? (Boolean) liveData.getValue() : null);
            }
            // 51 = ready, loading, viewModel and full rebind; uiState is fetched only when one of
            // them is needed.
            if ((dirtyFlags & 51) != 0) {
                ScreenStateViewModel uiState = null;
                if (mapViewModel != null) {
                    uiState = mapViewModel.getUiState();
                }
                // 49 is ready, viewModel or full rebind.
                if ((dirtyFlags & 49) != 0) {
                    if (uiState != null) {
                        liveData = uiState.getReady();
                    } else {
                        liveData = null;
                    }
                    // Registers slot 0 so ready changes reach onFieldChange.
                    updateLiveDataRegistration(0, liveData);
                    readyFlag = safeUnbox((liveData != null) ? (Boolean) liveData.getValue() : null);
                }
                // 50 = loading, viewModel and full rebind.
                if ((dirtyFlags & 50) != 0) {
                    // For example, a loading change alone gives flags 2: 2 & 51 fetches uiState, 2
                    // & 49 = 0 skips ready, and 2 & 50 = 2 re-reads loading here.
                    if (uiState != null) {
                        liveData = uiState.getLoading();
                    } else {
                        liveData = null;
                    }
                    // Registers slot 1 so loading changes reach onFieldChange.
                    updateLiveDataRegistration(1, liveData);
                    loadingFlag = safeUnbox((liveData != null) ? (Boolean) liveData.getValue() : null);
                }
            }
        }
        // The listener only needs attaching on a full rebind.
        if ((dirtyFlags & 32) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
        // Uses the same mask as the read of readyFlag, so an unread default is never applied.
        if ((dirtyFlags & 49) != 0) {
            ViewBindingAdapter.applyFlag(this.mapView, readyFlag);
        }
        // 48 is viewModel or full rebind.
        if ((dirtyFlags & 48) != 0) {
            this.errorLayout.setViewModel(mapViewModel);
        }
        if (itemDirty != 0) {
            this.errorLayout.setContentModel(errorPresentation);
        }
        if ((dirtyFlags & 52) != 0) {
            // Shares mask 52 with the map-ready read above.
            ViewBindingAdapter.applyFlag(this.contentLayout, mapReadyFlag);
        }
        if ((dirtyFlags & 50) != 0) {
            ViewBindingAdapter.applyFlag(this.progressBar, loadingFlag);
        }
        // Runs the included binding's pending updates after its inputs have been set in this pass.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only the included layout has work.
        return this.errorLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 alone reaches every branch, because each mask in executeBindings
            // includes 32.
            this.mDirtyFlags = 32;
        }
        // The included layout is invalidated too, so it also rebinds fully.
        this.errorLayout.invalidateAll();
        requestRebind();
    }
}
