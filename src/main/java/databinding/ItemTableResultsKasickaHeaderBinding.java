/*
 * Binds a header row whose title text view, in slot 1, is handed to CalendarDayBase and reached as
 * dayText. Construction clears the binding tags of the root and the title, registers the binding
 * on the root and marks it dirty. No variable is accepted and no field is observed, so the first
 * rebind only resets the flag.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CalendarDayBase;

/**
 * item_table_results_kasicka_header, a row of the table of results (app.results.ResultsAdapter): the title of Kasicka's numbers or combinations table.
 */
public class ItemTableResultsKasickaHeaderBinding extends CalendarDayBase {

    public ItemTableResultsKasickaHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root at index 0 and the title text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTableResultsKasickaHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // dayText is inherited from CalendarDayBase; clearing its binding tag leaves the view's
        // tag free for other use.
        this.dayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
