/*
 * Binds the help sheet's close button to the view model's signal. The constructor maps the two
 * views, clears their tags and calls invalidateAll. That call sets the full-invalidation bit and
 * asks for a rebind. executeBindings then takes and clears the flags under the binding's lock, and
 * it installs the click listener only when that bit is set. setViewModel only swaps the stored
 * model, because the listener reads mViewModel at tap time.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.heatlevel.SignalViewModel;
import app.res2.BR;

/**
 * dialog_heat_level_help: the heat-level help sheet. Its button calls viewModel.emitSignal(), the
 * signal on which HeatLevelHelpFragment closes the sheet. Bits: 0x1 view model, 0x2 full invalidation.
 */
public class BetPayableExceptionBinding extends ViewDataBinding {

    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final MaterialButton closeButton;
    @Nullable
    protected SignalViewModel mViewModel;
    @Nullable
    private View.OnClickListener mCallback1;

    public BetPayableExceptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's tagged views into an array of two slots: the scroll
        // view at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private BetPayableExceptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton = (MaterialButton) bindings[1];
        this.closeButton.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this call replaces the all-ones
        // value with the single full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable SignalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public SignalViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SignalViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is built once and reused on later full invalidations. It looks up
            // mViewModel on each tap, so a later setViewModel needs no new listener, and a tap
            // while no model is set does nothing.
            if (mCallback1 == null) {
                mCallback1 = view -> {
                    SignalViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        viewModel.emitSignal();
                    }
                };
            }
            this.closeButton.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
