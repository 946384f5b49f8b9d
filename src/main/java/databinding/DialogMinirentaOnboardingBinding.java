/*
 * Sets the click listeners of the Mini Renta onboarding sheet's two buttons from its view model.
 * The buttons are found by id when the binding is built. setVariable does all the work, so the
 * rebinding hooks are empty.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.BR;
import cz.garrimex.loterie.lotteries.minirenta.MiniRentaOnboardingViewModel;
import cz.garrimex.loterie.R;

/**
 * dialog_minirenta_onboarding, the Mini Renta onboarding sheet: its bet button asks the view model for a Mini Renta
 * bet, its close button closes the sheet.
 */
public class DialogMinirentaOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final Button betButton;

    @NonNull
    public final Button closeButton;

    public DialogMinirentaOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, so nothing here is watched for changes.
        super(bindingComponent, root, 0);
        this.betButton = root.findViewById(R.id.miniRentaOnboardingBet);
        this.closeButton = root.findViewById(R.id.miniRentaOnboardingClose);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keyed on BR.viewModel rather than on the object's type, so another object passed under
        // that id fails the cast with a ClassCastException.
        if (BR.viewModel != variableId) return false;
        MiniRentaOnboardingViewModel viewModel = (MiniRentaOnboardingViewModel) variable;
        // A null view model clears both listeners, so the buttons stop reacting.
        betButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onBetClicked());
        closeButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onCloseClicked());
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
