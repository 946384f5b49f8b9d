/*
 * Binding for a layout whose root is itself a single TextView, typed with a SizeTitleItem view
 * model. It writes nothing to the view: setViewModel only stores the model and executeBindings
 * just clears the dirty bits under the lock. The bits still drive hasPendingBindings, which is
 * true from construction until the first executeBindings.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.comparison.SizeTitleItem;
import app.resources3.BR;

public class TextOnlyBinding2 extends TextOnlyBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;


    public TextOnlyBinding2 (@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One slot, the root, which is the TextView itself, so no id lookups are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private TextOnlyBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
        ,(TextView) bindings[0]
        );
        // Clears the root's binding tag once it has been mapped.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SizeTitleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final SizeTitleItem ViewModel) {
        // No dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 only makes hasPendingBindings report true until the next executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
