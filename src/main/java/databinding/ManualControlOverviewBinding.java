/*
 * Binds the overview of a hand-entered ticket without the data binding rebind cycle: each setter
 * writes to the views at once. setResourceProvider sets the two button texts. setViewModel, also
 * reached through setVariable under viewModel, wires the check and close clicks to the view model.
 * The RecyclerView is only exposed.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrimex.loterie.manualcontrol.flow.overview.OverviewViewModel;
import ui.ResourceProvider;

/**
 * manual_control_overview: the overview of a ticket entered by hand. Its rows' list (recyclerView) is filled by the
 * fragment; the check button sends the ticket to its win check, the close button ends the entry (variable viewModel);
 * their words come from the variable resourceProvider.
 */
public class ManualControlOverviewBinding extends ManualEntryBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button buttonCheck;
    @NonNull
    public final Button buttonClose;

    public ManualControlOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four tagged views: the root in slot 0, then the list and the check and close
        // buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ManualControlOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        recyclerView = (RecyclerView) bindings[1];
        buttonCheck = (Button) bindings[2];
        buttonClose = (Button) bindings[3];
        setRootTag(root);
    }

    @Nullable
    private ResourceProvider resourceProvider;

    @Nullable
    public ResourceProvider getResourceProvider() {
        return resourceProvider;
    }

    public void setResourceProvider(@Nullable ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
        // A null provider is stored but leaves the current button texts as they were.
        if (resourceProvider == null) return;
        buttonCheck.setText(resourceProvider.getString(cz.garrimex.loterie.R.string.manual_control_check));
        buttonClose.setText(resourceProvider.getString(cz.garrimex.loterie.R.string.manual_control_close));
    }

    public void setViewModel(@Nullable OverviewViewModel viewModel) {
        // A null view model clears both listeners, so the buttons do nothing until a new model is
        // set.
        buttonCheck.setOnClickListener(viewModel == null ? null : v -> viewModel.onCheckClicked());
        buttonClose.setOnClickListener(viewModel == null ? null : v -> viewModel.onCloseClicked());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != app.res2.BR.viewModel) return false;
        // The cast throws ClassCastException if anything other than an OverviewViewModel is set
        // under viewModel; other ids return false.
        setViewModel((OverviewViewModel) variable);
        return true;
    }
}
