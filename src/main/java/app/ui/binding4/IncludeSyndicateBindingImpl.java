/*
 * Hosts the included layout_create_syndicate layout inside a FrameLayout and forwards binding work
 * to its LinearPairBinding. The included binding is registered as observed local field 0, so its
 * changes arrive through onFieldChange. executeBindings clears this binding's flags and runs the
 * included binding's pending work. hasPendingBindings, invalidateAll and setLifecycleOwner also
 * pass through to it. The stored LoadingItem is not read during binding.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.compare.LoadingItem;
import app.resources3.BR;
import app.resources3.R;

public class IncludeSyndicateBindingImpl extends IncludeSyndicateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;

    private long dirtyFlags;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setViewModel((LoadingItem) variable);
            return true;
        }
        return false;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root (slot 0) includes one layout, which is placed in slot 1 of the bindings array.
        sIncludes.setIncludes(0, new String[]{"layout_create_syndicate"}, new int[]{1}, new int[]{R.layout.layout_create_syndicate});
        sViewsWithIds = null;
    }

    public IncludeSyndicateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public void setViewModel(LoadingItem loadingItem) {
        // Only stores the item; no dirty bit is set and no rebind is requested.
        this.viewModel = loadingItem;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 marks a full refresh. The included binding is invalidated as well, so both
            // rebind.
            this.dirtyFlags = 4L;
        }
        this.includedBinding.invalidateAll();
        super.requestRebind();
    }

    private boolean onIncludedChanged(LinearPairBinding binding, int fieldId) {
        // Only a change reported with the id BR.includedBinding sets value 1; any other field id
        // is ignored and returns false.
        if (fieldId != BR.includedBinding) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only observed field declared by the
        // constructor.
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((LinearPairBinding) object, fieldId);
            default:
                return false;
        }
    }

    private IncludeSyndicateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearPairBinding) bindings[1]);
        this.dirtyFlags = -1L;
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.includedBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
