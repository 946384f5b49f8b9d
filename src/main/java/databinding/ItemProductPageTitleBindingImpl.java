/*
 * Binds a row whose root is the label text view handed to TextBaseBinding. The only variable
 * accepted is BR.item, which is kept as a PlaceholderItem in mTextModel. executeBindings writes
 * nothing, so the label keeps its text from the layout. With no dirty flag, hasPendingBindings is
 * always false.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.syndicate5.PlaceholderItem;
import app.ui.binding4.TextBaseBinding;

/**
 * The product page's title row (item_product_page_title), shown above the syndicate sections: its
 * label is the layout's text.
 */
public class ItemProductPageTitleBindingImpl extends TextBaseBinding {

    public ItemProductPageTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemProductPageTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        label.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, which tells the caller the variable was not taken.
        if (BR.item != variableId) return false;
        // A non-null value of another type throws ClassCastException; null is stored as it is.
        mTextModel = (PlaceholderItem) variable;
        return true;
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
