package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.garrimex.loterie.loyalty.empty.LoyaltyEmptyViewModel;
import loyalty.R;

/**
 * fragment_loyalty_empty: the empty state's manual entry of a card number and its add button, and the scan button, bound to the view model
 * (variable viewModel): the entry's text is the view model's card number, the button is enabled while the form is
 * valid.
 */
public class FragmentLoyaltyEmptyBinding extends LoyaltyBinding {
    @NonNull public final EditText editInputEmptyManualEntry;
    @NonNull public final Button buttonEmptyAddCard;
    @NonNull public final Button buttonEmptyScanCard;

    public FragmentLoyaltyEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        editInputEmptyManualEntry = root.findViewById(R.id.editInputEmptyManualEntry);
        buttonEmptyAddCard = root.findViewById(R.id.buttonEmptyAddCard);
        buttonEmptyScanCard = root.findViewById(R.id.buttonEmptyScanCard);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (!(variable instanceof LoyaltyEmptyViewModel)) return false;
        LoyaltyEmptyViewModel viewModel = (LoyaltyEmptyViewModel) variable;
        editInputEmptyManualEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                viewModel.getCardNumber().setValue(text.toString());
            }
        });
        viewModel.isFormValid().observe(getLifecycleOwner(), buttonEmptyAddCard::setEnabled);
        buttonEmptyAddCard.setOnClickListener(view -> viewModel.onAddCardClick());
        buttonEmptyScanCard.setOnClickListener(view -> viewModel.onScanCardClick());
        return true;
    }
}
