/*
 * Binds the hand-entry add-on screen without dirty flags or deferred rebinds: setConfig and
 * setViewModel change the views as soon as they are called.
 */
package databinding;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import config.AddonInputConfig;
import cz.garrimex.loterie.manualcontrol.flow.addon.InputAddonViewModel;

/**
 * input_addon: the add-on game's number of a ticket entered by hand. The field (inputAddon in inputLayoutAddon) takes
 * as many digits as the variable config says; the confirm button hands them to the view model (variable viewModel);
 * textAddonInfo says which add-on the ticket has.
 */
public class InputAddonBinding extends ManualEntryBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextInputLayout inputLayoutAddon;
    @NonNull
    public final EditText inputAddon;
    @NonNull
    public final TextView textAddonInfo;
    @NonNull
    public final Button buttonConfirm;

    public InputAddonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, and 1 to 5 are the title, the input layout, the field, the
        // info text and the button, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private InputAddonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        inputLayoutAddon = (TextInputLayout) bindings[2];
        inputAddon = (EditText) bindings[3];
        textAddonInfo = (TextView) bindings[4];
        buttonConfirm = (Button) bindings[5];
        setRootTag(root);
    }

    public void setConfig(@NonNull AddonInputConfig config) {
        // Replaces any filters already on the field with a single length filter; with a maximum
        // length of 4, a fifth typed character is rejected.
        inputAddon.setFilters(new InputFilter[]{new InputFilter.LengthFilter(config.getMaxLength())});
        inputAddon.setInputType(config.getInputType());
    }

    public void setViewModel(@Nullable InputAddonViewModel viewModel) {
        // The text is read when the button is clicked, not when the listener is set; a null view
        // model removes the listener.
        buttonConfirm.setOnClickListener(viewModel == null ? null
                : v -> viewModel.confirmAddon(inputAddon.getText().toString()));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Config is not a layout variable, so it can only be passed through setConfig.
        if (variableId != app.res2.BR.viewModel) return false;
        setViewModel((InputAddonViewModel) variable);
        return true;
    }
}
