/*
 * Shows one ColoredNumber's value in statusText. setViewModel stores the item, raises dirty bit
 * 0x1 and asks for a deferred rebind; executeBindings then writes the value as text. Colour and
 * styling are not set by this binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.draw3.ColoredNumber;
import app.results.di.BR;

/**
 * item_colored_number, one drawn number of a draw row (LotteryAdapter): the number shows in statusText; the
 * adapter's holder styles it as coloured, guessed or plain.
 */
public class ItemColoredNumberBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusText;

    @Nullable
    private ColoredNumber viewModel;

    public ItemColoredNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and statusText at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemColoredNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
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
        // Only viewModel is accepted; other ids return false and leave the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ColoredNumber) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ColoredNumber viewModel) {
        // The item is stored before the flag is raised, so the rebind this asks for reads the new
        // item.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ColoredNumber getViewModel() {
        return viewModel;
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
        // Read once into a local, so the whole pass uses one item even if setViewModel is called
        // meanwhile.
        ColoredNumber viewModel = this.viewModel;
        // A null item writes nothing, so a reused row keeps the number it showed before.
        if (viewModel != null) {
            // String.valueOf turns the value into text; a value of 7 shows as "7".
            statusText.setText(String.valueOf(viewModel.getValue()));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
