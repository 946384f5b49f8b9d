/*
 * Binds the AML verification dialog by hand rather than through generated expressions. The
 * constructor looks up each view by id. setVariable then observes the view model's popup, rewrites
 * every text and visibility on each emission, and wires the three buttons to the view model.
 * Because all updates come from that observer, the rebinding hooks below have nothing to do.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.aml.AmlVerificationViewModel;

/**
 * dialog_aml_verification: the face, the state (the notification), the step's title, text, bonus and button, the
 * more-info link and the close button, bound to the view model (variable viewModel).
 */
public class AmlVerificationBinding extends ViewDataBinding {
    @NonNull public final ImageView imageAmlVerificationEmoticon;
    @NonNull public final TextView textAmlVerificationState;
    @NonNull public final TextView textAmlVerificationTitle;
    @NonNull public final TextView textAmlVerificationText;
    @NonNull public final TextView textAmlVerificationBonus;
    @NonNull public final Button buttonAmlVerificationStep;
    @NonNull public final Button buttonAmlVerificationMoreInfo;
    @NonNull public final Button buttonAmlVerificationClose;

    public AmlVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, which is why onFieldChange never has one to report.
        super(bindingComponent, root, 0);
        imageAmlVerificationEmoticon = root.findViewById(R.id.imageAmlVerificationEmoticon);
        textAmlVerificationState = root.findViewById(R.id.textAmlVerificationState);
        textAmlVerificationTitle = root.findViewById(R.id.textAmlVerificationTitle);
        textAmlVerificationText = root.findViewById(R.id.textAmlVerificationText);
        textAmlVerificationBonus = root.findViewById(R.id.textAmlVerificationBonus);
        buttonAmlVerificationStep = root.findViewById(R.id.buttonAmlVerificationStep);
        buttonAmlVerificationMoreInfo = root.findViewById(R.id.buttonAmlVerificationMoreInfo);
        buttonAmlVerificationClose = root.findViewById(R.id.buttonAmlVerificationClose);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked: any AmlVerificationViewModel is taken, and anything else
        // is refused with false.
        if (!(variable instanceof AmlVerificationViewModel)) return false;
        AmlVerificationViewModel viewModel = (AmlVerificationViewModel) variable;
        // observe needs the lifecycle owner, so the owner must be set before the view model. Each
        // call adds one more observer.
        viewModel.getPopUp().observe(getLifecycleOwner(), popUp -> {
            textAmlVerificationState.setText(popUp.getNotificationText());
            // Shown only while showNotification is true; GONE also frees its space in the layout.
            textAmlVerificationState.setVisibility(popUp.getShowNotification() ? View.VISIBLE : View.GONE);
            textAmlVerificationTitle.setText(viewModel.title(popUp));
            textAmlVerificationText.setText(viewModel.text(popUp));
            textAmlVerificationBonus.setText(popUp.getCurrentBonusText());
            buttonAmlVerificationStep.setText(viewModel.buttonText(popUp));
            buttonAmlVerificationMoreInfo.setText(popUp.getFirstStepMoreInfoText());
            // The more-info button disappears when its link is empty, even if its text is set.
            buttonAmlVerificationMoreInfo.setVisibility(popUp.getFirstStepMoreInfoLink().isEmpty() ? View.GONE : View.VISIBLE);
        });
        buttonAmlVerificationStep.setOnClickListener(view -> viewModel.onStepClick());
        buttonAmlVerificationMoreInfo.setOnClickListener(view -> viewModel.onMoreInfoClick());
        buttonAmlVerificationClose.setOnClickListener(view -> viewModel.onCloseClick());
        return true;
    }

    /**
     * Nothing is ever pending, because the popup observer updates the views directly, so
     * executeBindings has no work either.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
