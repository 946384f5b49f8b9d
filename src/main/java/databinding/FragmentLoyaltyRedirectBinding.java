/*
 * Connects the redirect screen's registration and card buttons to a LoyaltyRedirectViewModel,
 * setting both click listeners when the view model arrives through setVariable.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.garrimex.loterie.loyalty.redirect.LoyaltyRedirectViewModel;
import loyalty.R;

/** fragment_loyalty_redirect: the two ways on, bound to the view model (variable viewModel). */
public class FragmentLoyaltyRedirectBinding extends LoyaltyBinding {
    @NonNull public final Button buttonLoyaltyRedirectRegistration;
    @NonNull public final Button buttonLoyaltyRedirectCard;

    public FragmentLoyaltyRedirectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        buttonLoyaltyRedirectRegistration = root.findViewById(R.id.buttonLoyaltyRedirectRegistration);
        buttonLoyaltyRedirectCard = root.findViewById(R.id.buttonLoyaltyRedirectCard);
        // Clears the root's plain view tag; setRootTag then attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable is chosen by its type, not by variableId: any id is accepted with a
        // LoyaltyRedirectViewModel, while null or another type returns false and keeps the current
        // listeners.
        if (!(variable instanceof LoyaltyRedirectViewModel)) return false;
        LoyaltyRedirectViewModel viewModel = (LoyaltyRedirectViewModel) variable;
        buttonLoyaltyRedirectRegistration.setOnClickListener(view -> viewModel.onRegistrationClick());
        buttonLoyaltyRedirectCard.setOnClickListener(view -> viewModel.onLoyaltyClick());
        return true;
    }
}
