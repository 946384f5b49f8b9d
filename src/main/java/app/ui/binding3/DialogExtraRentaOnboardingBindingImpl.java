package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res2.BR;
import cz.garrimex.loterie.lotteries.torlalin.TorlaLinOnboardingViewModel;

/**
 * dialog_extra_renta_onboarding, the Extra Renta onboarding sheet: the views of DialogBinding (title, text, button);
 * its button closes the sheet through the view model.
 */
public class DialogExtraRentaOnboardingBindingImpl extends DialogBinding {

    public DialogExtraRentaOnboardingBindingImpl(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            TorlaLinOnboardingViewModel viewModel = (TorlaLinOnboardingViewModel) variable;
            button.setOnClickListener(viewModel == null ? null : v -> viewModel.onCloseClicked());
            return true;
        }
        return super.setVariable(variableId, variable);
    }
}
