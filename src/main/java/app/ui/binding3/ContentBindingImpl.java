/*
 * Keeps the content screen's views in step with a ContentViewModel by watching seven boolean
 * LiveData values and forwarding five button clicks to view model actions. Each change sets a bit
 * in mDirtyFlags: bits 0x1 to 0x40 for the LiveData in local field slots 0 to 6, 0x80 when the
 * view model is replaced and 0x100 for a full rebind. executeBindings takes and clears those bits,
 * re-reads and re-registers only the sources whose mask matches, then pushes the results to the
 * views. Click listeners are attached only on a full rebind and look up the current view model at
 * click time.
 */
package app.ui.binding3;

import app.detail.ContentViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding3.ViewBindingAdapter;
import app.di4.IdResources;
import app.ui.click4.PositionClickListener;

import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

public class ContentBindingImpl extends ContentBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view IDs to slots in the bindings array for views that are found by ID rather than by
     * tag. Slots 9 to 18 come from here and slots 0 to 8 from tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.scrollContainer, 9);
        sViewsWithIds.put(IdResources.topCropImage, 10);
        sViewsWithIds.put(IdResources.fragmentOne, 11);
        sViewsWithIds.put(IdResources.titleText, 12);
        sViewsWithIds.put(IdResources.footerText, 13);
        sViewsWithIds.put(IdResources.subtitleText, 14);
        sViewsWithIds.put(IdResources.imageView, 15);
        sViewsWithIds.put(IdResources.barrierEnd, 16);
        sViewsWithIds.put(IdResources.barrierStart, 17);
        sViewsWithIds.put(IdResources.recyclerView, 18);
    }

    private final View.OnClickListener callbackThree;
    private final View.OnClickListener callbackOne;
    private final View.OnClickListener callbackFive;
    private final View.OnClickListener callbackFour;
    private final View.OnClickListener callbackTwo;
    /**
     * Starts with every bit set, but the invalidateAll call at the end of the constructor replaces
     * this with 0x100, so the first executeBindings does a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the 19 views of the layout into an array, indices 0 to 18, and hands it to the
     * private constructor.
     */
    public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching local field ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange. The array indices pick each view in the
        // order ContentBinding's constructor expects.
        super(bindingComponent, root, 7
                , (Barrier) bindings[17]
                , (Barrier) bindings[16]
                , (Button) bindings[3]
                , (Button) bindings[1]
                , (Button) bindings[7]
                , (Button) bindings[5]
                , (Button) bindings[2]
                , (FragmentContainerView) bindings[11]
                , (FragmentContainerView) bindings[8]
                , (TopCropWithTranslationImageView) bindings[10]
                , (ImageView) bindings[15]
                , (NestedScrollView) bindings[9]
                , (RecyclerView) bindings[18]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (View) bindings[4]
                , (View) bindings[6]
        );
        // Clears the tag on each of the nine views found by tag (indices 0 to 8) now that mapping
        // has used them.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.buttonFive.setTag(null);
        this.fragmentTwo.setTag(null);
        this.refreshLayout.setTag(null);
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        // Marks the root so this binding can be retrieved from it later.
        setRootTag(root);
        // listeners
        this.callbackThree = new PositionClickListener(this, 3);
        this.callbackOne = new PositionClickListener(this, 1);
        this.callbackFive = new PositionClickListener(this, 5);
        this.callbackFour = new PositionClickListener(this, 4);
        this.callbackTwo = new PositionClickListener(this, 2);
        // Must come after the listeners are created, because the full rebind it requests is what
        // attaches them to the buttons.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot a LiveData was registered under in executeBindings, and each
        // handler sets bit 1 << slot; for example, slot 4 sets 0x10. Returning true reports the
        // change to the base class, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeStateZero((LiveData) object, fieldId);
            case 1:
                return onChangeStateOne((LiveData) object, fieldId);
            case 2:
                return onChangeStateTwo((LiveData) object, fieldId);
            case 3:
                return onChangeStateThree((LiveData) object, fieldId);
            case 4:
                return onChangeStateFive((LiveData) object, fieldId);
            case 5:
                return onChangeStateSix((LiveData) object, fieldId);
            case 6:
                return onChangeStateSeven((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStateZero(LiveData liveData, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other id leaves mDirtyFlags untouched
        // and returns false. The six handlers below follow the same rule.
        if (fieldId == 0) {
            // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
            // monitor.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateOne(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateTwo(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateThree(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateFive(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateSix(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateSeven(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ContentViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 0x80 is part of every LiveData mask in executeBindings, so a new view model makes
        // the next pass read and register all seven sources from it. The 0x100 listener block is
        // skipped on that pass.
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Copies the view model to a local once, so the null check and the call see the same object.
     * If no view model is set, the click does nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ContentViewModel viewModel = this.viewModel;

        // Source ids follow the listeners attached in executeBindings: buttonTwo sends 1,
        // buttonFive 2, buttonOne 3, buttonFour 4 and buttonThree 5.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.startTicketFlow
                    viewModel.startTicketFlow();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.closeScreen
                    viewModel.closeScreen();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.checkTicketLogin
                    viewModel.checkTicketLogin();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.startTicketFlowNew
                    viewModel.startTicketFlowNew();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.requestRefresh
                    viewModel.requestRefresh();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags in one locked step, so a change that arrives while
        // the views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        ContentViewModel viewModel = this.viewModel;
        boolean detailsFlag;
        boolean bannerFlag;
        boolean completedFlag;
        boolean premiumFlag;
        boolean premiumLiveFlag;
        boolean controlsFlag;
        boolean lotteryTicketFlag;

        // 0x1ff covers all nine bits. If none is set, there is nothing to read and every value
        // falls back to false in the else branch.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Mask 0x181 is this source's own bit 0x1 plus 0x80 (new view model) and 0x100 (full
            // rebind). Each later mask has the same form: 0x182 for slot 1, 0x184 for slot 2, up
            // to 0x1c0 for slot 6.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData lotteryTicketFlagGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getLotteryTicketFlag()
                    lotteryTicketFlagGetValue = viewModel.getLotteryTicketFlag();
                }
                // Registers the current LiveData under slot 0 so its changes come back through
                // onFieldChange case 0. When there is no view model, null is passed.
                updateLiveDataRegistration(0, lotteryTicketFlagGetValue);
                // read safeUnbox(viewModel.getLotteryTicketFlag().getValue())
                lotteryTicketFlag = ViewDataBinding.safeUnbox(lotteryTicketFlagGetValue != null ? (Boolean) lotteryTicketFlagGetValue.getValue() : null);
            } else {
                // This default never reaches a view, because the dividerOne update below uses the
                // same 0x181 mask and is skipped too.
                lotteryTicketFlag = false;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData premiumLiveFlagGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getPremiumLiveFlag()
                    premiumLiveFlagGetValue = viewModel.getPremiumLiveFlag();
                }
                updateLiveDataRegistration(1, premiumLiveFlagGetValue);
                // read safeUnbox(viewModel.getPremiumLiveFlag().getValue())
                premiumLiveFlag = ViewDataBinding.safeUnbox(premiumLiveFlagGetValue != null ? (Boolean) premiumLiveFlagGetValue.getValue() : null);
            } else {
                premiumLiveFlag = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData controlsFlagGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getControlsFlag()
                    controlsFlagGetValue = viewModel.getControlsFlag();
                }
                updateLiveDataRegistration(2, controlsFlagGetValue);
                // read safeUnbox(viewModel.getControlsFlag().getValue())
                controlsFlag = ViewDataBinding.safeUnbox(controlsFlagGetValue != null ? (Boolean) controlsFlagGetValue.getValue() : null);
            } else {
                controlsFlag = false;
            }
            // Example: if only slot 3 changed, dirtyFlags is 0x8. Only 0x188 matches it, so only
            // detailsFlag is re-read, and only buttonThree and dividerTwo are updated.
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData detailsFlagGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getDetailsFlag()
                    detailsFlagGetValue = viewModel.getDetailsFlag();
                }
                updateLiveDataRegistration(3, detailsFlagGetValue);
                // read safeUnbox(viewModel.getDetailsFlag().getValue())
                detailsFlag = ViewDataBinding.safeUnbox(detailsFlagGetValue != null ? (Boolean) detailsFlagGetValue.getValue() : null);
            } else {
                detailsFlag = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData bannerFlagGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getBannerFlag()
                    bannerFlagGetValue = viewModel.getBannerFlag();
                }
                updateLiveDataRegistration(4, bannerFlagGetValue);
                // read safeUnbox(viewModel.getBannerFlag().getValue())
                bannerFlag = ViewDataBinding.safeUnbox(bannerFlagGetValue != null ? (Boolean) bannerFlagGetValue.getValue() : null);
            } else {
                bannerFlag = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData completedFlagGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getCompletedFlag()
                    completedFlagGetValue = viewModel.getCompletedFlag();
                }
                updateLiveDataRegistration(5, completedFlagGetValue);
                // read safeUnbox(viewModel.getCompletedFlag().getValue())
                completedFlag = ViewDataBinding.safeUnbox(completedFlagGetValue != null ? (Boolean) completedFlagGetValue.getValue() : null);
            } else {
                completedFlag = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData premiumFlagGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getPremiumFlag()
                    premiumFlagGetValue = viewModel.getPremiumFlag();
                }
                updateLiveDataRegistration(6, premiumFlagGetValue);
                // read safeUnbox(viewModel.getPremiumFlag().getValue())
                premiumFlag = ViewDataBinding.safeUnbox(premiumFlagGetValue != null ? (Boolean) premiumFlagGetValue.getValue() : null);
            } else {
                premiumFlag = false;
            }
        } else {
            premiumLiveFlag = false;
            controlsFlag = false;
            premiumFlag = false;
            lotteryTicketFlag = false;
            detailsFlag = false;
            bannerFlag = false;
            completedFlag = false;
        }
        // Listeners are attached only on a full rebind (bit 0x100). A view model swap alone leaves
        // them in place, which works because onPositionClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.buttonOne.setOnClickListener(this.callbackThree);
            this.buttonTwo.setOnClickListener(this.callbackOne);
            this.buttonThree.setOnClickListener(this.callbackFive);
            this.buttonFour.setOnClickListener(this.callbackFour);
            this.buttonFive.setOnClickListener(this.callbackTwo);
        }
        // Each view update reuses the mask of the value it needs, so a view is touched only when
        // that value was just read.
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingAdapter.setVisible(this.buttonOne, controlsFlag);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdapter.setVisible(this.buttonTwo, premiumLiveFlag);
        }
        // detailsFlag drives both buttonThree and dividerTwo, so they are always updated together.
        if ((dirtyFlags & 0x188L) != 0) {
            ViewBindingAdapter.setVisible(this.buttonThree, detailsFlag);
            ViewBindingAdapter.setVisible(this.dividerTwo, detailsFlag);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingAdapter.setVisible(this.buttonFour, premiumFlag);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindingAdapter.setVisible(this.buttonFive, bannerFlag);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdapter.setVisible(this.fragmentTwo, completedFlag);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingAdapter.setVisible(this.dividerOne, lotteryTicketFlag);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x100 left by invalidateAll, means a pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 is in every mask, so the other bits add nothing and
            // can be dropped.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
