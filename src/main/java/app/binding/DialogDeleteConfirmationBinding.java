/*
 * Binds a two-button dialog to a FlagViewModel: the confirm button's tap calls setEnabled and the
 * dismiss button's tap calls setDisabled. The constructor maps the views and schedules a first
 * bind. Each later setVariable raises the dirty bit again, and executeBindings clears it before
 * wiring the listeners.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.confirmation.FlagViewModel;
import app.res2.BR;

/**
 * dialog_delete_confirmation, the favourite delete confirmation (DeleteConfirmationDialogFragment): the confirm and dismiss buttons, each handing its tap to the view model
 * set as {@code viewModel}.
 */
public class DialogDeleteConfirmationBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final Button dismissButton;

    protected FlagViewModel viewModel;

    public DialogDeleteConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 and 2 are the buttons; without an id map, every one of
        // the three must carry a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogDeleteConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.confirmButton = (Button) bindings[1];
        // Each mapped view's binding tag is cleared to null, and setRootTag then records this
        // binding on the root view.
        this.confirmButton.setTag(null);
        this.dismissButton = (Button) bindings[2];
        this.dismissButton.setTag(null);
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
            // True from construction until the first executeBindings, and again after each
            // setVariable until the next rebind runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (FlagViewModel) variable;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        final FlagViewModel model = viewModel;
        if (model == null) {
            return;
        }
        // No listener is attached until a non-null model has been bound, so taps before that do
        // nothing.
        confirmButton.setOnClickListener(v -> model.setEnabled());
        dismissButton.setOnClickListener(v -> model.setDisabled());
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
