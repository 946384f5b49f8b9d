/*
 * Binds the one-time password block of the login form. The constructor looks up the code entry,
 * its title and the support link by view id through sViewsWithIds, stores them from slots 1 to 3
 * and clears only the root's tag. The LoginViewModel comes in through setVariable or setViewModel
 * and is only stored. executeBindings binds nothing and just clears the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.BindingFlags;
import app.login2.LoginViewModel;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.user.ui.OtpEntryView;

/**
 * layout_login_otp, the one-time password block that LoginFormBinding includes: the code entry, its title and the
 * support link. LoginFragment drives the views itself; the binding holds them and the view model that LoginFormBindingImpl hands
 * on to it.
 */
public class OtpLayoutBinding extends ViewDataBinding {

    @NonNull
    public final OtpEntryView otpCodeInput;
    @NonNull
    public final TextView textOtpLoginTitle;
    @NonNull
    public final TextView textPhoneUnavailableSupport;

    @Nullable
    protected LoginViewModel mViewModel;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. mapBindings uses this map for views that carry an id but
        // no binding tag, which is why their tags are not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otpCodeInput, 1);
        sViewsWithIds.put(R.id.textOtpLoginTitle, 2);
        sViewsWithIds.put(R.id.textPhoneUnavailableSupport, 3);
    }

    public OtpLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three mapped views at 1 to 3, so a new mapped view
        // needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OtpLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.otpCodeInput = (OtpEntryView) bindings[1];
        this.textOtpLoginTitle = (TextView) bindings[2];
        this.textPhoneUnavailableSupport = (TextView) bindings[3];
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
        if (BindingFlags.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Only assigns the field; no rebind is requested because no expression reads the model.
        this.mViewModel = viewModel;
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
