/*
 * Maps a tabbed pager layout's views into TabPagerBaseBinding and accepts a BannerItem under
 * variable id 8, but binds no expressions. setTabAdapter only stores the item in mAdapter, and
 * each binding pass merely clears the dirty flags. The root ConstraintLayout is kept privately and
 * tagged so the binding can be found from it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.lottery.banner.BannerItem;
import app.di4.IdResources;

public class TabPagerBinding extends TabPagerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All five child views are found by id; slot 0, the root, comes from its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.tabImageEnd, 1);
        sViewsWithIds.put(IdResources.tabImageStart, 2);
        sViewsWithIds.put(IdResources.tabDivider, 3);
        sViewsWithIds.put(IdResources.tabPager, 4);
        sViewsWithIds.put(IdResources.tabLayout, 5);
    }
    // views
    private final ConstraintLayout mRootLayout;

    public TabPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. The id map puts the end image in slot 1 and the start image
        // in slot 2, so the first argument reads slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (ViewPager2) bindings[4]
            , (TabLayout) bindings[5]
            , (View) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag 1 (0x2) only keeps hasPendingBindings true until the next pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setTabAdapter((BannerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTabAdapter(BannerItem tabAdapter) {
        // Stores the item without setting a dirty flag or requesting a rebind, since nothing in
        // executeBindings reads it.
        this.mAdapter = tabAdapter;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
