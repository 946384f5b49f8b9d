package cz.garrimex.loterie.loyalty.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import databinding.LoyaltyBinding;

import loyalty.R;

/**
 * fragment_loyalty_card: the card screen's title, the card (its barcode and number), the action that confirms a card
 * being added, and the delete button of the card's actions. Bound to its view model (variable viewModel): the action
 * shows while the card waits for confirmation, the delete button otherwise.
 */
public class FragmentLoyaltyCardBinding extends LoyaltyBinding {
    /** The card: its barcode and its number. */
    public static final class LoyaltyCardLayout {
        @NonNull public final ImageView imageLoyaltyCardBarcode;
        @NonNull public final TextView textLoyaltyCardNumber;

        LoyaltyCardLayout(View root) {
            imageLoyaltyCardBarcode = root.findViewById(R.id.imageLoyaltyCardBarcode);
            textLoyaltyCardNumber = root.findViewById(R.id.textLoyaltyCardNumber);
        }
    }

    /** The card's actions. */
    public static final class ActionsLayout {
        @NonNull public final Button buttonLoyaltyCardDelete;

        ActionsLayout(View root) {
            buttonLoyaltyCardDelete = root.findViewById(R.id.buttonLoyaltyCardDelete);
        }
    }

    /** The included actions' layout. */
    public static final class ActionsInclude {
        @NonNull public final ActionsLayout layoutActions;

        ActionsInclude(View root) {
            layoutActions = new ActionsLayout(root);
        }
    }

    @NonNull public final TextView textLoyaltyCardTitle;
    @NonNull public final Button buttonLoyaltyCardAction;
    @NonNull public final LoyaltyCardLayout layoutLoyaltyCard;
    @NonNull public final ActionsInclude includeLoyaltyCardActions;

    public FragmentLoyaltyCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        textLoyaltyCardTitle = root.findViewById(R.id.textLoyaltyCardTitle);
        buttonLoyaltyCardAction = root.findViewById(R.id.buttonLoyaltyCardAction);
        layoutLoyaltyCard = new LoyaltyCardLayout(root);
        includeLoyaltyCardActions = new ActionsInclude(root);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (!(variable instanceof LoyaltyCardViewModel)) return false;
        LoyaltyCardViewModel viewModel = (LoyaltyCardViewModel) variable;
        buttonLoyaltyCardAction.setOnClickListener(view -> viewModel.onActionClick());
        viewModel.isConfirmVisible().observe(getLifecycleOwner(), confirming -> {
            buttonLoyaltyCardAction.setVisibility(confirming ? View.VISIBLE : View.GONE);
            includeLoyaltyCardActions.layoutActions.buttonLoyaltyCardDelete.setVisibility(confirming ? View.GONE : View.VISIBLE);
        });
        return true;
    }
}
