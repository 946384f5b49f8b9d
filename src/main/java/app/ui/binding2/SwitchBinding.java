/*
 * Binds the verification-account layout that the account screen includes. Only the root is mapped,
 * and its tag is cleared before the binding registers on it. setVariable dispatches by id, sending
 * viewModel to setViewModel and stateModel to setStateModel, and returns false for any other id so
 * the caller can tell it was not taken. Both setters just store the reference and request no
 * rebind, and executeBindings only clears the dirty flag.
 */
package app.ui.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ids.BindingFlags;
import app.state.ErrorPresentation;
import myaccount.MyAccountViewModel;

/**
 * layout_verification_account, included by fragment_my_account (ProfileBinding): no view of its own is looked up or bound;
 * it takes the account view model and the error presentation that ProfileBinding hands on.
 */
public class SwitchBinding extends ViewDataBinding {

    @Nullable
    protected MyAccountViewModel viewModel;

    @Nullable
    protected ErrorPresentation stateModel;

    public SwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses; any non-zero value keeps it pending.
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
        // Each id is checked on its own; a null variable passes both casts and clears the stored
        // reference.
        if (BindingFlags.viewModel == variableId) {
            setViewModel((MyAccountViewModel) variable);
            return true;
        }
        if (BindingFlags.stateModel == variableId) {
            // An object of the wrong type for its id throws ClassCastException here.
            setStateModel((ErrorPresentation) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MyAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setStateModel(@Nullable ErrorPresentation stateModel) {
        this.stateModel = stateModel;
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
