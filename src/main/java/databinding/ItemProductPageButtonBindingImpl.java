/*
 * Binds a row with one button, which is handed to ButtonBinding, and otherwise binds nothing. It
 * keeps no dirty flag, so hasPendingBindings always answers false, and invalidateAll and
 * executeBindings do nothing.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding4.ButtonBinding;

/**
 * The product page's last row (item_product_page_button): one button, its word in the layout;
 * ProductPageAdapter sets its click.
 */
public class ItemProductPageButtonBindingImpl extends ButtonBinding {

    public ItemProductPageButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root and slot 1 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemProductPageButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]);
        ((View) bindings[0]).setTag(null);
        button.setTag(null);
        // No first rebind is requested; executeBindings is empty, so there would be nothing to
        // apply.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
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
