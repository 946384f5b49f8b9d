/*
 * Wires the delete-confirmed dialog's only button, close, to the view model's onClose. The button
 * is found once by id in the constructor. setVariable ignores the variable id and accepts any
 * DeleteConfirmedViewModel, returning false for anything else so the caller knows it was not
 * taken.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.garrimex.loterie.loyalty.empty.deleteconfirmed.DeleteConfirmedViewModel;
import loyalty.R;

/** dialog_delete_confirmed: the note and its close button, bound to the view model (variable viewModel). */
public class DialogDeleteConfirmedBinding extends LoyaltyBinding {
    @NonNull public final Button buttonDeleteConfirmedClose;

    public DialogDeleteConfirmedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        buttonDeleteConfirmedClose = root.findViewById(R.id.buttonDeleteConfirmedClose);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (!(variable instanceof DeleteConfirmedViewModel)) return false;
        DeleteConfirmedViewModel viewModel = (DeleteConfirmedViewModel) variable;
        // The lambda keeps the view model passed in; a later call replaces the listener.
        buttonDeleteConfirmedClose.setOnClickListener(view -> viewModel.onClose());
        return true;
    }
}
