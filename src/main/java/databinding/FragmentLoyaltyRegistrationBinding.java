/*
 * Wires the loyalty registration form to a LoyaltyRegistrationViewModel: the date of birth text
 * follows a LiveData of the view model, and the date, rules and register clicks go to the view
 * model. The name, surname, email, phone, gender and city views are only looked up and exposed;
 * nothing here binds them. Everything is set up inside setVariable, so the lifecycle owner has to
 * be set before it is called.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.garrimex.loterie.loyalty.registration.LoyaltyRegistrationViewModel;
import loyalty.R;

/**
 * fragment_loyalty_registration: the registration form, bound to the view model (variable viewModel): the date of
 * birth shows the date chosen and opens the picker, the rules button opens the rules, the register button is enabled
 * while the form can be sent and sends it.
 */
public class FragmentLoyaltyRegistrationBinding extends LoyaltyBinding {
    @NonNull public final EditText editLoyaltyRegistrationName;
    @NonNull public final EditText editLoyaltyRegistrationSurname;
    @NonNull public final EditText editLoyaltyRegistrationEmail;
    @NonNull public final TextView textLoyaltyRegistrationDoB;
    @NonNull public final EditText editLoyaltyRegistrationPhone;
    @NonNull public final RadioGroup radioGroupLoyaltyRegistrationGender;
    @NonNull public final Spinner spinnerLoyaltyRegistrationCity;
    @NonNull public final Button buttonLoyaltyRegistrationRules;
    @NonNull public final Button buttonLoyaltyRegistrationRegister;

    public FragmentLoyaltyRegistrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        editLoyaltyRegistrationName = root.findViewById(R.id.editLoyaltyRegistrationName);
        editLoyaltyRegistrationSurname = root.findViewById(R.id.editLoyaltyRegistrationSurname);
        editLoyaltyRegistrationEmail = root.findViewById(R.id.editLoyaltyRegistrationEmail);
        textLoyaltyRegistrationDoB = root.findViewById(R.id.textLoyaltyRegistrationDoB);
        editLoyaltyRegistrationPhone = root.findViewById(R.id.editLoyaltyRegistrationPhone);
        radioGroupLoyaltyRegistrationGender = root.findViewById(R.id.radioGroupLoyaltyRegistrationGender);
        spinnerLoyaltyRegistrationCity = root.findViewById(R.id.spinnerLoyaltyRegistrationCity);
        buttonLoyaltyRegistrationRules = root.findViewById(R.id.buttonLoyaltyRegistrationRules);
        buttonLoyaltyRegistrationRegister = root.findViewById(R.id.buttonLoyaltyRegistrationRegister);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matched by type alone, whatever the variableId; null or a different type returns false
        // and binds nothing.
        if (!(variable instanceof LoyaltyRegistrationViewModel)) return false;
        LoyaltyRegistrationViewModel viewModel = (LoyaltyRegistrationViewModel) variable;
        // LiveData.observe needs a non-null owner and the main thread, so getLifecycleOwner must
        // already return the screen's owner; the text then updates only while that owner is at
        // least started.
        viewModel.getDateOfBirthText().observe(getLifecycleOwner(), textLoyaltyRegistrationDoB::setText);
        textLoyaltyRegistrationDoB.setOnClickListener(view -> viewModel.onDateOfBirthClick());
        buttonLoyaltyRegistrationRules.setOnClickListener(view -> viewModel.onRulesClick());
        // The register button's enabled state follows isRegisterEnabled; until that LiveData holds
        // a value the observer is not called and the button keeps the state the layout gave it.
        viewModel.isRegisterEnabled().observe(getLifecycleOwner(), buttonLoyaltyRegistrationRegister::setEnabled);
        buttonLoyaltyRegistrationRegister.setOnClickListener(view -> viewModel.onRegisterClick());
        return true;
    }
}
