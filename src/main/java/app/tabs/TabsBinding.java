/*
 * Concrete binding for the tabs layout. The public constructor has ViewDataBinding.mapBindings
 * collect three views from the root into an array, using sViewsWithIds to put tabLayout at index 1
 * and viewPager at index 2. The private constructor casts those slots, with index 0 as the root
 * ConstraintLayout, into fields. mDirtyFlags records whether a rebind is pending: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.tabs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mytickets.MyTicketsContainerViewModel;

public class TabsBinding extends BaseTabsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These indices must match the casts in the private constructor; changing one side alone
        // yields the wrong view or a ClassCastException.
        sViewsWithIds.put(com.garrimex.loterie.R.id.tabLayout, 1);
        sViewsWithIds.put(com.garrimex.loterie.R.id.viewPager, 2);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public TabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root at index 0 plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields no observable is registered here, and onFieldChange returns false
        // for any input.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can be found from that view
        // later, and invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x2 stays set until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves state unchanged and returns
        // false.
        if (com.garrimex.loterie.BR.viewModel == variableId) {
            setViewModel((MyTicketsContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyTicketsContainerViewModel ViewModel) {
        // Stores the model only, without setting mDirtyFlags or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
