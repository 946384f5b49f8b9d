/*
 * Binding for a layout with a root and three tagged views: the title, the row list and the check
 * button. The toolbar config is set through its setter, which rebinds the title. The view model
 * arrives through setVariable, which wires the button's click and observes its enabled state
 * directly rather than in executeBindings. The lifecycle owner must be set before the view model,
 * or the enabled state is left untracked.
 */
package scanbinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrimex.loterie.scan.myscanned.detail.MyScannedDetailViewModel;
import toolbar.ScanToolbarConfig;

/**
 * my_scanned_detail: a scanned ticket's rows under the title (variable toolbarConfig) and its check button, which the
 * view model (variable viewModel) enables and hears.
 */
public class MyScannedDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button buttonCheck;

    @Nullable
    private ScanToolbarConfig toolbarConfig;

    @Nullable
    private MyScannedDetailViewModel viewModel;

    public MyScannedDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root, and 1 to 3 are the title, list and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private MyScannedDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is tracked, so onFieldChange never sees a change.
        super(bindingComponent, root, 0);
        title = (TextView) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        buttonCheck = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Tags the root so the binding can be found again from its view.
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
        // Only the view model id is accepted; any other id returns false and changes nothing.
        if (variableId != app.res2.BR.viewModel) return false;
        viewModel = (MyScannedDetailViewModel) variable;
        // A null view model removes the click listener.
        buttonCheck.setOnClickListener(viewModel == null ? null : v -> viewModel.onCheckClick());
        if (viewModel != null && getLifecycleOwner() != null) {
            viewModel.getCheckEnabled().observe(getLifecycleOwner(), (Observer<Boolean>) buttonCheck::setEnabled);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A null config leaves the title's current text in place.
        if (toolbarConfig != null) title.setText(toolbarConfig.getTitle());
    }
}
