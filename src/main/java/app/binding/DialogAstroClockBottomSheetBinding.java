/*
 * Binds the stake picker bottom sheet's layout to a StakeViewModel. setVariable stores the model
 * and requests a rebind, and executeBindings then wires the confirm button to that model. Dirty
 * flags, guarded by the binding's monitor, record whether a rebind is pending.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.astro.StakeViewModel;
import app.res2.BR;

/**
 * dialog_astro_clock_bottom_sheet, the Astro clock stake and duration picker (AstroClockBottomSheet); its confirm button hands the picked stake and duration on through the view model
 * set as {@code viewModel}.
 */
public class DialogAstroClockBottomSheetBinding extends ViewDataBinding {

    public final Button confirmButton;

    protected StakeViewModel viewModel;

    public DialogAstroClockBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two views: the root at index 0 and the confirm button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogAstroClockBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange never has a slot to react to.
        super(bindingComponent, root, 0);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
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
            this.viewModel = (StakeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        // Any other variable id is refused by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so hasPendingBindings returns false from this point on.
            mDirtyFlags = 0;
        }
        final StakeViewModel model = viewModel;
        if (model == null) {
            // With no model, the button is left as it is.
            return;
        }
        // A click calls emitNavigationEvent on the model that was read at bind time.
        confirmButton.setOnClickListener(v -> model.emitNavigationEvent());
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
