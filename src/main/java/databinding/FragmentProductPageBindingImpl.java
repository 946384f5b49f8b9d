/*
 * Finds the product page's list by id and passes it to RecyclerBinding. Nothing is bound or
 * observed: no pass is ever requested, hasPendingBindings always answers false and invalidateAll
 * does nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.RecyclerBinding;

/**
 * The syndicate product page (fragment_product_page): its list, found by id. The page binds no
 * variable; its rows come from ProductPageAdapter.
 */
public class FragmentProductPageBindingImpl extends RecyclerBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The list has no binding tag, so mapBindings places it by this id in slot 1; slot 0 is
        // the root.
        viewIds.put(cz.garrimex.loterie.R.id.productPageRecycler, 1);
    }

    public FragmentProductPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private FragmentProductPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the constructor never calls invalidateAll, as there is nothing to
        // bind.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so any id returns false.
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
