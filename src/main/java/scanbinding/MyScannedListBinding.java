/*
 * Binding for a layout with a root, a title and the scanned tickets' list. The title comes from
 * the toolbar config, set through its setter, which asks for a rebind. No variable is accepted
 * through setVariable, and no observable is tracked.
 */
package scanbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import toolbar.ScanToolbarConfig;

/** my_scanned_list: the scanned tickets' list under its title (variable toolbarConfig). */
public class MyScannedListBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    private ScanToolbarConfig toolbarConfig;

    public MyScannedListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root, and 1 and 2 are the title and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MyScannedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        title = (TextView) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public ScanToolbarConfig getToolbarConfig() {
        return toolbarConfig;
    }

    public void setToolbarConfig(@Nullable ScanToolbarConfig config) {
        toolbarConfig = config;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted here, so a view model passed this way is ignored and false
        // comes back; the config can only be set through setToolbarConfig.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no config set, the title keeps whatever text it already shows.
        if (toolbarConfig != null) title.setText(toolbarConfig.getTitle());
    }
}
