/*
 * Binds the paging row of the results table, which only wraps an included pager layout. The outer
 * binding has nothing of its own to set, so its invalidation, pending check and rebind each pass
 * through to the included binding.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.results.di.LayoutRes;

/**
 * item_table_results_special_prize_paging, a row of the table of results (app.results.ResultsAdapter): the
 * special prizes' pager, included from layout_special_prize_paging_controls.
 */
public class ItemTableResultsSpecialPrizePagingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits in the root (slot 0) and takes slot 1 of the two that mapBindings
        // fills; its layout id comes from LayoutRes.
        sIncludes.setIncludes(0, new String[]{"layout_special_prize_paging_controls"}, new int[]{1},
                new int[]{LayoutRes.layout_special_prize_paging_controls});
    }

    @NonNull
    public final LayoutSpecialPrizePagingControlsBinding layoutSpecialPrize;

    public ItemTableResultsSpecialPrizePagingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ItemTableResultsSpecialPrizePagingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.layoutSpecialPrize = (LayoutSpecialPrizePagingControlsBinding) bindings[1];
        // Makes the included binding report to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutSpecialPrize);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so a full refresh also reaches the pager's views.
        layoutSpecialPrize.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row is pending if its own flag is set or the included pager still has work.
        return layoutSpecialPrize.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
        // executeBindingsOn runs the included binding's pending bindings right after this binding
        // clears its own flag.
        executeBindingsOn(layoutSpecialPrize);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
