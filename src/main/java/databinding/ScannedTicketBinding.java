/*
 * Exposes the scanned ticket's RecyclerView and spaces its items from a ScanListConfig: the first
 * non-null config adds an ItemSpacingDecoration with that config's item spacing. The binding has
 * no variable and no rebind work, and it never reports anything as pending.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import config.ScanListConfig;
import cz.garrimex.loterie.scan.myscanned.list.ItemSpacingDecoration;

/**
 * scanned_ticket: the scanned ticket's sheet. Its rows' list (recyclerView) is spaced as its list configuration
 * (variable listConfig) says; ScannedTicketFragment fills the list itself.
 */
public class ScannedTicketBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    private ScanListConfig listConfig;

    public ScannedTicketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ScannedTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // There are two tagged views: the root in slot 0 and the list in slot 1.
        recyclerView = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public ScanListConfig getListConfig() {
        return listConfig;
    }

    public void setListConfig(@Nullable ScanListConfig config) {
        // The decoration is added only when no config was held before, so replacing one config
        // with another keeps the first spacing. For example, a config with spacing 8 followed by
        // one with 16 leaves the decoration at 8.
        if (listConfig == null && config != null) recyclerView.addItemDecoration(new ItemSpacingDecoration(config.getItemSpacing()));
        listConfig = config;
    }

    @Override
    public void invalidateAll() {
        // This schedules a rebind even though executeBindings does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    @Override
    protected void executeBindings() {
    }
}
