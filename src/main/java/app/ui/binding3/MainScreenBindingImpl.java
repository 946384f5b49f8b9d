/*
 * Binds the main screen to a MainViewModel. Three LiveData flags drive the action button's enabled
 * state and the fab's icon and visibility, and three click listeners forward taps to the view
 * model. The view model is also handed to the included bonus popup and consent layouts, which are
 * invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * binding. Changes arrive as bits in mDirtyFlags from setViewModel, from the LiveData observers in
 * slots 0 to 2 or from the nested bindings in slots 3 and 4, and executeBindings reads only the
 * sources whose bits are set.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fab.FabUtilsKt;

public class MainScreenBindingImpl extends MainScreenBinding implements app.ui.click4.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots. The bonus popup binding goes in slot 6 under the root view in slot 0,
        // and the consent binding goes in slot 5 under the content layout in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bonus_popup"},
            new int[] {6},
            new int[] {app.di4.ViewTypes.layoutBonusPopup});
        sIncludes.setIncludes(1, 
            new String[] {"layout_gdpr_consents"},
            new int[] {5},
            new int[] {app.push.LayoutIds.layoutGdprConsents});
        // These eleven views are found by id and fill slots 7 to 17. Slots 1 to 4 (content layout,
        // fab, subtitle and action button) are bound views found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.di4.IdResources.drawerLayout, 7);
        sViewsWithIds.put(app.di4.IdResources.separatorView, 8);
        sViewsWithIds.put(app.di4.IdResources.appBar, 9);
        sViewsWithIds.put(app.di4.IdResources.toolbar, 10);
        sViewsWithIds.put(app.di4.IdResources.fragmentContainer, 11);
        sViewsWithIds.put(app.di4.IdResources.fabSecondary, 12);
        sViewsWithIds.put(app.di4.IdResources.titleText, 13);
        sViewsWithIds.put(app.di4.IdResources.bottomNavigation, 14);
        sViewsWithIds.put(app.di4.IdResources.contentContainer, 15);
        sViewsWithIds.put(app.di4.IdResources.navigationView, 16);
        sViewsWithIds.put(app.di4.IdResources.logoImage, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public MainScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives observer slots 0 to 4: onFieldChange treats slots 0 to 2
        // as the three LiveData values and slots 3 and 4 as the two nested bindings.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[14]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (app.ui.binding3.BonusPopupBinding) bindings[6]
            , (app.binding2.GdprConsentsBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.navigation.NavigationView) bindings[16]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            );
        this.actionButton.setTag(null);
        this.fab.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.bonusPopup);
        setContainedBinding(this.gdprConsents);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.click4.PositionClickListener(this, 2);
        mCallback3 = new app.ui.click4.PositionClickListener(this, 3);
        mCallback1 = new app.ui.click4.PositionClickListener(this, 1);
        // Runs after all three listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The nested bindings are invalidated as well, so a full refresh redraws them too.
        gdprConsents.invalidateAll();
        bonusPopup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding also counts as pending here.
        if (gdprConsents.hasPendingBindings()) {
            return true;
        }
        if (bonusPopup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 14 is accepted, as the view model; any other id returns false.
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((app.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.main.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every read mask (0x61, 0x62, 0x64) and in 0x60, so a new view model
            // causes all three LiveData values to be read again and is passed to both nested
            // bindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 set bits 0x1, 0x2 and 0x4, and slots 3 and 4 set 0x8 and 0x10. In each
        // handler only fieldId 0 marks the bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState3((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelChatButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFabIconState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBonusPopup((app.ui.binding3.BonusPopupBinding) object, fieldId);
            case 4 :
                return onChangeGdprConsents((app.binding2.GdprConsentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState3(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingState3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChatButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFabIconState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFabIconState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 from here, and bit 0x10 from the consent handler, are recorded in mDirtyFlags, which
     * keeps hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeBonusPopup(app.ui.binding3.BonusPopupBinding BonusPopup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGdprConsents(app.binding2.GdprConsentsBinding GdprConsents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both nested bindings share this owner, so their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.gdprConsents.setLifecycleOwner(lifecycleOwner);
        this.bonusPopup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, and each adapter call below sits under the same
        // mask as the read that feeds it, so a skipped read is never applied.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState3 = null;
        java.lang.Boolean viewModelLoadingState3GetValue = null;
        boolean viewModelLoadingState3GetValueUnboxed = false;
        app.main.MainViewModel viewModel = this.viewModel;
        boolean viewModelChatButtonEnabledGetValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChatButtonEnabled = null;
        java.lang.Boolean viewModelChatButtonEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFabIconState = null;
        java.lang.Boolean viewModelFabIconStateGetValue = null;
        boolean viewModelFabIconStateGetValueUnboxed = false;

        // 0x67 joins the bits of the three read blocks below (0x40, 0x20 and 0x1, 0x2, 0x4), so
        // the whole block is skipped when only 0x8 or 0x10 is set.
        if ((dirtyFlags & 0x67L) != 0) {


            // Example: chatButtonEnabled emits and sets 0x2; 0x2 & 0x61 and 0x2 & 0x64 are zero,
            // so this block and the icon block are skipped and only the fab's visibility is worked
            // out again.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState3
                        viewModelLoadingState3 = viewModel.getLoadingState3();
                    }
                // Called whenever this block runs, even with null, so slot 0 follows the current
                // view model's LiveData and a replaced LiveData stops notifying.
                updateLiveDataRegistration(0, viewModelLoadingState3);


                if (viewModelLoadingState3 != null) {
                    // read viewModel.loadingState3.getValue()
                    viewModelLoadingState3GetValue = viewModelLoadingState3.getValue();
                }


                // A null LiveData or a null value unboxes to false.
                viewModelLoadingState3GetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState3GetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatButtonEnabled
                        viewModelChatButtonEnabled = viewModel.getChatButtonEnabled();
                    }
                updateLiveDataRegistration(1, viewModelChatButtonEnabled);


                if (viewModelChatButtonEnabled != null) {
                    // read viewModel.chatButtonEnabled.getValue()
                    viewModelChatButtonEnabledGetValue = viewModelChatButtonEnabled.getValue();
                }


                viewModelChatButtonEnabledGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChatButtonEnabledGetValue);
            }
            // Example: setViewModel alone gives 0x20, and 0x20 & 0x64 is non-zero, so the icon
            // state is read here from the new view model.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fabIconState
                        viewModelFabIconState = viewModel.getFabIconState();
                    }
                updateLiveDataRegistration(2, viewModelFabIconState);


                if (viewModelFabIconState != null) {
                    // read viewModel.fabIconState.getValue()
                    viewModelFabIconStateGetValue = viewModelFabIconState.getValue();
                }


                viewModelFabIconStateGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFabIconStateGetValue);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only invalidateAll sets 0x40: subtitleText gets callback 2, actionButton callback 3
            // and fab callback 1.
            this.actionButton.setOnClickListener(mCallback3);
            this.fab.setOnClickListener(mCallback1);
            this.subtitleText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The enabled state comes from loadingState3.
            app.binding3.ViewBindingAdapter.setEnabled(this.actionButton, viewModelLoadingState3GetValueUnboxed);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The fab takes two independent updates: its icon from fabIconState under 0x64 and its
            // visibility from chatButtonEnabled under 0x62.
            galdavio.ButtonIconUtilsKt.setIconForState(this.fab, viewModelFabIconStateGetValueUnboxed);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            FabUtilsKt.setFabVisible(this.fab, viewModelChatButtonEnabledGetValueUnboxed);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both nested bindings receive the same MainViewModel when it changes or on a full
            // invalidation, since 0x60 covers both bits.
            this.bonusPopup.setViewModel(viewModel);
            this.gdprConsents.setViewModel(viewModel);
        }
        // Run after the setters above, so the nested layouts apply the new view model in this
        // pass.
        executeBindingsOn(gdprConsents);
        executeBindingsOn(bonusPopup);
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View __internalACallbackNonNullArg0) {
        // localize variables for thread safety
        // viewModel
        app.main.MainViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The cases match the numbers given to the three listeners in the constructor, and any
        // other value does nothing. Each case checks the view model read at click time and skips
        // the call when it is null.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from the fab, which holds callback 1.
                    viewModel.emitRatingDialog();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from subtitleText, which holds callback 2.
                    viewModel.emitBalanceRefresh();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from actionButton, which holds callback 3.
                    viewModel.trackHomeOpened();
                }
                break;
            }
        }
    }
    // Listeners
    private final app.ui.click4.PositionClickListener mCallback2;
    private final app.ui.click4.PositionClickListener mCallback3;
    private final app.ui.click4.PositionClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState3
        flag 1 (0x2L): viewModel.chatButtonEnabled
        flag 2 (0x4L): viewModel.fabIconState
        flag 3 (0x8L): bonusPopup
        flag 4 (0x10L): gdprConsents
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
