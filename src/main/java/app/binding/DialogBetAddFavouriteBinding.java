/*
 * Binds the add-favourite dialog to its view model. The buttons forward taps, the name field and
 * ticketName stay in sync both ways, and isNameValid controls whether the confirm button is
 * enabled. Either setVariable or a change in isNameValid marks the binding dirty, and
 * executeBindings then redoes every binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.favourites2.AddFavouriteDialogViewModel;
import app.res2.BR;

/**
 * dialog_bet_add_favourite, the add-to-favourites dialog (AddFavouriteDialogFragment): the confirm and dismiss buttons, each handing its tap to the view model
 * set as {@code viewModel}; the confirm button is enabled while the view model's isNameValid holds (a name is typed).
 */
public class DialogBetAddFavouriteBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final Button dismissButton;

    /** The favourite's name, two-way with the view model's ticketName. */
    public final EditText nameInput;

    protected AddFavouriteDialogViewModel viewModel;

    public DialogBetAddFavouriteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four mapped views sit at indices 0 to 3: the root, the confirm button, the dismiss
        // button and the name input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogBetAddFavouriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved for the isNameValid LiveData.
        super(bindingComponent, root, 1);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        this.dismissButton = (Button) bindings[2];
        this.dismissButton.setTag(null);
        this.nameInput = (EditText) bindings[3];
        this.nameInput.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (AddFavouriteDialogViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0: the view model's isNameValid.
        if (localFieldId != 0 || fieldId != app.branches.BR._all) {
            // Changes from any other slot or field are ignored and trigger no rebind.
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true makes the base class schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        final AddFavouriteDialogViewModel model = viewModel;
        if (model == null) {
            return;
        }
        confirmButton.setOnClickListener(v -> model.onSubmit());
        dismissButton.setOnClickListener(v -> model.onDismiss());
        // Registering isNameValid in slot 0 lets the binding observe it, so later changes reach
        // onFieldChange.
        updateLiveDataRegistration(0, model.isNameValid());
        // A null value counts as false, so the button stays disabled until the view model reports
        // the name as valid.
        confirmButton.setEnabled(Boolean.TRUE.equals(model.isNameValid().getValue()));
        String name = model.getTicketName().getValue();
        // The text is rewritten only when the model's name differs from what is shown, so the
        // user's own typing is not reset. A null name leaves the field unchanged.
        if (name != null && !name.contentEquals(nameInput.getText())) nameInput.setText(name);
        // This watcher replaces the one from the previous bind and copies the field's text into
        // ticketName on each change.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null,
                () -> model.getTicketName().setValue(nameInput.getText().toString()));
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
