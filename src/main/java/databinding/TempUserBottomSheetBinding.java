/*
 * Binds the temporary-user bottom sheet, finding its six views by id in the constructor and
 * observing no fields of its own. setVariable accepts any TempUserBottomSheetViewModel, whatever
 * the variable id. It observes the view model's verification bonus to fill the three texts and
 * routes the close button to the view model. All view updates happen in that observer and
 * listener, so the generated binding hooks do nothing and never report pending bindings.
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
import androidx.recyclerview.widget.RecyclerView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.user.tempuser.bottomsheet.TempUserBottomSheetViewModel;

/**
 * fragment_temp_user_bottom_sheet: the popup's bonus image, title, text and bonus text, the step list and the close
 * button, bound to the view model (variable viewModel).
 */
public class TempUserBottomSheetBinding extends ViewDataBinding {
    @NonNull public final ImageView imageVerificationBonus;
    @NonNull public final TextView textTempUserTitle;
    @NonNull public final TextView textTempUserText;
    @NonNull public final TextView textTempUserBonus;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final Button buttonTempUserClose;

    public TempUserBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: the data-binding machinery itself watches nothing here.
        super(bindingComponent, root, 0);
        imageVerificationBonus = root.findViewById(R.id.imageVerificationBonus);
        textTempUserTitle = root.findViewById(R.id.textTempUserTitle);
        textTempUserText = root.findViewById(R.id.textTempUserText);
        textTempUserBonus = root.findViewById(R.id.textTempUserBonus);
        recyclerView = root.findViewById(R.id.recyclerView);
        buttonTempUserClose = root.findViewById(R.id.buttonTempUserClose);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The type is checked instead of variableId, so a matching view model is bound under any
        // id; other objects and null return false.
        if (!(variable instanceof TempUserBottomSheetViewModel)) return false;
        TempUserBottomSheetViewModel viewModel = (TempUserBottomSheetViewModel) variable;
        // Only the title, text and bonus text are written; the bonus image and the step list are
        // left as they are. Calling setVariable again adds another observer.
        viewModel.verificationBonus().observe(getLifecycleOwner(), popup -> {
            textTempUserTitle.setText(popup.getFirstStepTitle());
            textTempUserText.setText(popup.getFirstStepText());
            textTempUserBonus.setText(popup.getFirstStepBonusText());
        });
        // A later call replaces this listener with one for the new view model.
        buttonTempUserClose.setOnClickListener(view -> viewModel.onCloseClick());
        return true;
    }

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

    /**
     * Empty because the views are written directly by the observer registered in setVariable.
     */
    @Override
    protected void executeBindings() {
    }
}
