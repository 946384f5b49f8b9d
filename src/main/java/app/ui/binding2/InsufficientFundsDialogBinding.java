/*
 * Binds the insufficient-funds dialog. The constructor takes the deposit and close buttons from
 * slots 1 and 2 and attaches click listeners that forward to the PopupViewModel. The view model
 * arrives through setVariable and is read only when a button is clicked, so it may be set after
 * construction; until it is, clicks do nothing. Rebinds bind no expression and only clear the
 * dirty flag.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.BindingFlags;
import app.user.funds.PopupViewModel;

/**
 * dialog_insufficient_funds (InsufficientFundsDialogFragment): the deposit button (slot 1) asks the view model to go
 * to the deposit, the close button (slot 2) to close the sheet; the fragment reads no view of it.
 */
public class InsufficientFundsDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonDeposit;
    @NonNull
    public final Button buttonClose;
    @Nullable
    protected PopupViewModel viewModel;

    public InsufficientFundsDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private InsufficientFundsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        buttonDeposit = (Button) bindings[1];
        buttonClose = (Button) bindings[2];
        buttonDeposit.setTag(null);
        buttonClose.setTag(null);
        ((View) bindings[0]).setTag(null);
        // The listener reads the field at click time rather than capturing a value, so a view
        // model set or replaced later is used by the next click.
        buttonDeposit.setOnClickListener(v -> {
            if (viewModel != null) viewModel.emitNavigate();
        });
        buttonClose.setOnClickListener(v -> {
            if (viewModel != null) viewModel.emitDismiss();
        });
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
        if (variableId == BindingFlags.viewModel) {
            // Only stores the model and requests no rebind, since only the click listeners read
            // it. An object of another type throws ClassCastException here.
            viewModel = (PopupViewModel) variable;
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
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
