/*
 * Binds the carousel row's pager and tab strip without any variables. The ids table sends the
 * pager to slot 1 and the tabs to slot 2, mapBindings fills three slots with the root in slot 0,
 * and the constructor reads the two views from their slots. Every hook is empty, so the binding
 * never has pending work and refuses any variable.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cz.garrimex.loterie.R;

/**
 * How syndicates work's carousel row (tabbed_pager): the pager of tutorial pages and the tabs that mark its page.
 * The layout has no expressions; HowCylalixWorksAdapter sets the pager up.
 */
public class TabbedPagerBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.pager, 1);
        viewsWithIds.put(R.id.tabLayout, 2);
    }

    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabLayout;

    public TabbedPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 covers the root in slot 0 and the two id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private TabbedPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pager = (ViewPager2) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
