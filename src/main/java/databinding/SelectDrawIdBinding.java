/*
 * Binds the fast-lottery draw list screen. The constructor casts mapped slots 1 and 2 to the title
 * and the list, and gives the list a vertical linear layout. setResourceProvider fills the title
 * text. setViewModel, called directly or through setVariable, installs a fresh adapter that sends
 * taps back to the view model and follows the view model's draw ids.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrimex.loterie.manualcontrol.flow.drawid.SelectDrawIdViewModel;
import scannedtickets.ScannedTicketAdapter;
import ui.ResourceProvider;

/**
 * select_draw_id: the draws of a fast lottery by their numbers. The list (recyclerView) shows the view model's draws
 * (variable viewModel) and hands a tapped one back; the title's words come from the variable resourceProvider.
 */
public class SelectDrawIdBinding extends ManualEntryBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView recyclerView;

    public SelectDrawIdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped; the private constructor reads only slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SelectDrawIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        // Set here because a RecyclerView without a layout manager lays out no rows, even once an
        // adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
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
        // A null provider is stored, but the title keeps whatever text it already shows.
        if (resourceProvider == null) return;
        title.setText(resourceProvider.getString(cz.garrimex.loterie.R.string.manual_control_draw_id_title));
    }

    public void setViewModel(@Nullable SelectDrawIdViewModel viewModel) {
        if (viewModel == null) return;
        // Each call builds a new adapter, so setting the view model again replaces the list's
        // adapter and starts another observation.
        ScannedTicketAdapter adapter = new ScannedTicketAdapter();
        adapter.setOnItemClick(item -> {
            viewModel.onDrawSelected(item);
            // The click callback is a Kotlin function returning Unit, so the Java lambda has to
            // return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        recyclerView.setAdapter(adapter);
        // The observation is tied to whatever lifecycle owner the binding holds at the moment this
        // runs.
        viewModel.getDrawIds().observe(getLifecycleOwner(), adapter::submitList);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so within this class the resource provider can be set only
        // through its own setter.
        if (variableId != app.res2.BR.viewModel) return false;
        setViewModel((SelectDrawIdViewModel) variable);
        return true;
    }
}
