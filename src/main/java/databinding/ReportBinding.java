/*
 * Exposes the report's RecyclerView, found by id, with no variable and no rebind work:
 * invalidation does nothing and nothing is ever pending.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrimex.loterie.R;

/** fragment_report: the report's list (ReportFragment fills it; the view model binds nothing of its own). */
public class ReportBinding extends ViewDataBinding {
    @NonNull public final RecyclerView recyclerView;

    public ReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The view is found by id instead of through mapBindings, so a layout without this id
        // leaves the @NonNull field null.
        recyclerView = root.findViewById(R.id.recyclerView);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // This is always false, since executeBindings has nothing to apply.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
