/*
 * Exposes a numbers row's title and three value text views for the results adapter to fill.
 * Construction takes them from a five-slot array in tag order, root first, clears their binding
 * tags, stores the binding on the root and requests a first rebind. No variable is accepted and no
 * field is observed, so executeBindings only resets the dirty flag, and hasPendingBindings turns
 * false after it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * item_table_results_kasicka_numbers, a row of the table of results (app.results.ResultsAdapter): the guessed count and three prize amounts.
 */
public class ItemTableResultsKasickaNumbersBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView value1;

    @NonNull
    public final TextView value2;

    @NonNull
    public final TextView value3;

    public ItemTableResultsKasickaNumbersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemTableResultsKasickaNumbersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // titleText is slot 1, and value1, value2 and value3 are slots 2, 3 and 4.
        this.value1 = (TextView) bindings[2];
        this.value1.setTag(null);
        this.value2 = (TextView) bindings[3];
        this.value2.setTag(null);
        this.value3 = (TextView) bindings[4];
        this.value3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so setting a layout variable on this binding has no
        // effect.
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
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
