/*
 * Binds the signpost row and its included pair of columns. The constructor maps six view slots,
 * takes the opening row from slot 2 and the included binding from slot 5, and makes that binding a
 * child. The row has no variables of its own, so the binding hooks pass execution, pending state,
 * invalidation and the lifecycle owner through to the included pair. The delegate is only held
 * here for callers to read and write.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.R;
import app.syndicate.signpost.LotteryTagSource;

/**
 * The syndicates' signpost (layout_signpost): the row that opens all syndicates (previousButton)
 * and the included pair of new-syndicate columns (pairLayout: Eurojackpot left, Sportka right).
 * SignpostViewBinder sets the delegate and the clicks.
 */
public class SignpostLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    static {
        // The root, slot 0, holds the include, and mapBindings puts the included layout's binding
        // in slot 5.
        includes.setIncludes(0, new String[]{"layout_create_syndicate"}, new int[]{5}, new int[]{R.layout.layout_create_syndicate});
    }

    @NonNull
    public final LinearLayout previousButton;
    @NonNull
    public final LinearPairBinding pairLayout;

    private LotteryTagSource delegate;

    public SignpostLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, (SparseIntArray) null));
    }

    private SignpostLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.previousButton = (LinearLayout) bindings[2];
        this.pairLayout = (LinearPairBinding) bindings[5];
        // Slots 0 to 4 are plain views, and null slots are skipped; slot 5 holds a binding, not a
        // view, so the loop stops before it.
        for (int i = 0; i < 5; i++) {
            if (bindings[i] != null) ((View) bindings[i]).setTag(null);
        }
        // Registering the pair as contained makes this binding its parent, so a rebind the pair
        // requests runs through this binding.
        setContainedBinding(pairLayout);
        setRootTag(root);
    }

    public LotteryTagSource getDelegate() {
        return delegate;
    }

    public void setDelegate(LotteryTagSource delegate) {
        this.delegate = delegate;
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
        executeBindingsOn(pairLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        return pairLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        pairLayout.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the pair observe its live data under the same lifecycle as
        // this row.
        pairLayout.setLifecycleOwner(lifecycleOwner);
    }
}
