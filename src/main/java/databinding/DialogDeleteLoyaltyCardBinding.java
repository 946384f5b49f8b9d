/*
 * Connects the delete-loyalty-card dialog's two buttons to the view model: confirm calls onConfirm
 * and dismiss calls onDismiss. Both buttons are found by id when the binding is built. Their
 * listeners are set only once a DeleteLoyaltyCardViewModel arrives through setVariable.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.garrimex.loterie.loyalty.card.delete.DeleteLoyaltyCardViewModel;
import loyalty.R;

/** dialog_delete_loyalty_card: the question and its two answers, bound to the view model (variable viewModel). */
public class DialogDeleteLoyaltyCardBinding extends LoyaltyBinding {
    @NonNull public final Button buttonDeleteConfirm;
    @NonNull public final Button buttonDeleteDismiss;

    public DialogDeleteLoyaltyCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        buttonDeleteConfirm = root.findViewById(R.id.buttonDeleteConfirm);
        buttonDeleteDismiss = root.findViewById(R.id.buttonDeleteDismiss);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Checks the object's type, not the variable id. Any other object gets false and leaves
        // both buttons without listeners.
        if (!(variable instanceof DeleteLoyaltyCardViewModel)) return false;
        DeleteLoyaltyCardViewModel viewModel = (DeleteLoyaltyCardViewModel) variable;
        buttonDeleteConfirm.setOnClickListener(view -> viewModel.onConfirm());
        buttonDeleteDismiss.setOnClickListener(view -> viewModel.onDismiss());
        return true;
    }
}
