/*
 * Shows a failed draw's message in textMessage. setViewModel and setErrorMapper each store their
 * value, raise the same bit 0x1 and ask for a deferred rebind. executeBindings then turns the
 * item's throwable into text through the mapper's description mapping. The retry button is only
 * exposed here; the binding sets no listener on it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.draw3.DrawErrorItem;
import app.results.di.BR;
import app.state.ErrorPresentation;

/**
 * item_draw_error, a row of the lottery detail's draw list (PrizeListAdapter, ViewHolderFactory): a draw that could not be loaded, with its message (from the error mapper that
 * ActionCardViewHolder sets) and the retry button.
 */
public class ItemDrawErrorBinding extends ViewDataBinding {

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final Button buttonRetry;

    @Nullable
    private DrawErrorItem viewModel;

    public ItemDrawErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, textMessage at 1 and buttonRetry at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemDrawErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.textMessage = (TextView) bindings[1];
        this.textMessage.setTag(null);
        this.buttonRetry = (Button) bindings[2];
        this.buttonRetry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This is not a layout variable, and setVariable does not accept it, so it must be given
     * through setErrorMapper.
     */
    @Nullable
    private ErrorPresentation errorMapper;

    public void setErrorMapper(@Nullable ErrorPresentation errorMapper) {
        this.errorMapper = errorMapper;
        synchronized(this) {
            // Shares bit 0x1 with the view model, so either setter, in either order, schedules a
            // rebind that reads both current values.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
            setViewModel((DrawErrorItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DrawErrorItem viewModel) {
        // The item is stored before the bit is set, so the scheduled bind reads the new item.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public DrawErrorItem getViewModel() {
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
        DrawErrorItem viewModel = this.viewModel;
        // Both values are needed. If either is null, nothing is written and the old message stays,
        // as in a reused row whose mapper is not yet set.
        if (viewModel != null && errorMapper != null) {
            textMessage.setText(errorMapper.getDescriptionMapping().toMessage(viewModel.getThrowable()));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
