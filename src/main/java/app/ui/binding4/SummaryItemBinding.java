/*
 * Binds the overview's title row, which has no binding variables. The constructor finds the
 * summary text by id and registers this binding on its root. Every hook is empty or answers false,
 * so nothing is ever pending and the text changes only when code sets summaryText directly.
 */
package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cz.garrimex.loterie.R;

/** item_flow_overview_title: the overview's title, the syndicate's size with its prefix (BoardItemAdapter). */
public class SummaryItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView summaryText;

    public SummaryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        summaryText = root.findViewById(R.id.flowSummaryText);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // invalidateAll schedules nothing, so this stays false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
