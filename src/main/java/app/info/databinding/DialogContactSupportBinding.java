package app.info.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.contactsupport.UserInfoViewModel;
import app.res2.BR;

/**
 * dialog_contact_support (ContactSupportDialogFragment): its button asks the view model set as
 * {@code viewModel} for the player's data, from which the support e-mail is written.
 */
public class DialogContactSupportBinding extends ViewDataBinding {

    public final Button sendButton;

    protected UserInfoViewModel viewModel;

    /**
     * mapBindings walks the root for 2 tagged views: index 0 is the root and index 1 is the send
     * button.
     */
    public DialogContactSupportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogContactSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observed local fields, so onFieldChange is never
        // called.
        super(bindingComponent, root, 0);
        this.sendButton = (Button) bindings[1];
        this.sendButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first executeBindings.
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
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller that
        // the layout has no such variable.
        if (BR.viewModel == variableId) {
            this.viewModel = (UserInfoViewModel) variable;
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
            // The flags are cleared under the lock before binding starts. A setVariable that
            // arrives during the binding therefore marks it dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        final UserInfoViewModel model = viewModel;
        if (model == null) {
            return;
        }
        // The listener captures this model. A later model takes effect only after the next
        // executeBindings replaces the listener.
        sendButton.setOnClickListener(v -> model.loadUserInfo());
    }

    /**
     * The flags start with every bit set, so the binding counts as pending. The constructor's
     * invalidateAll then narrows them to bit 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
