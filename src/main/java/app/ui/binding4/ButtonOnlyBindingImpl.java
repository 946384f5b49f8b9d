/*
 * Binds a single button's text from a DisplayResultsFormatter. Setting the formatter marks dirty
 * bit 0x1 and requests a rebind. executeBindings then asks the formatter for text, using the root
 * view's Context, and writes that text to the button. The DisplayResultsItem passed under BR.model
 * is only stored and never triggers a rebind. Dirty bits live in mDirtyFlags under the instance
 * lock and are consumed in one swap at the start of executeBindings.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import filter.DisplayResultsItem;
import results.display.DisplayResultsFormatter;
public class ButtonOnlyBindingImpl extends ButtonSetBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    public ButtonOnlyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, so mapBindings fills a one-slot array whose slot 0 is the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ButtonOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[0]);
        actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.display == variableId) {
            // Any other id returns false so the caller knows this binding did not accept the
            // variable.
            setCheckModel((DisplayResultsFormatter) variable);
        } else if (BR.model == variableId) {
            setViewModel((DisplayResultsItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCheckModel(@Nullable DisplayResultsFormatter CheckModel) {
        this.checkModel = CheckModel;
        synchronized (this) {
            // Bit 0x1 marks a formatter change; executeBindings picks it up through its 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.display);
        super.requestRebind();
    }

    /**
     * Stores the item only; unlike setCheckModel, it neither sets a dirty bit nor requests a
     * rebind, so no view changes because of it.
     */
    public void setViewModel(@Nullable DisplayResultsItem viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisplayResultsFormatter displayResults = checkModel;
        // Mask 0x5 covers bit 0x1 from setCheckModel and bit 0x4 from invalidateAll. A null
        // formatter yields null, which is then passed to the button as its text.
        String nullableString = ((dirtyFlags & 0x5L) != 0 && displayResults != null)
                ? displayResults.formatText(getRoot().getContext()) : null;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, nullableString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces the button text to be recomputed on the next executeBindings even when
            // no formatter was set since the last pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
}
