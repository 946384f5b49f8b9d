/*
 * Binds the date header of a draw's card. Setting a DrawHeaderItem raises the single dirty flag
 * and asks for a rebind, and the pass that follows styles the root and the date text from that
 * item. The words of the date come from the holder, not from here. Flags are read and cleared
 * together under the object's lock, so a set that lands during a pass triggers a fresh pass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapters.TextViewBindingsKt;
import app.draw3.DrawHeaderItem;
import app.results.di.BR;
import app.view.ViewStyleExtensionsKt;


/**
 * item_drawn_numbers_header, a row of the lottery detail's draw list (PrizeListAdapter, ViewHolderFactory): the draw's date (and time). DateViewHolder sets the text.
 */
public class ItemDrawnNumbersHeaderBinding extends ViewDataBinding {

    @NonNull
    private final View rootLayout;

    @Nullable
    private DrawHeaderItem viewModel;

    @NonNull
    public final TextView textDate;

    public ItemDrawnNumbersHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: the root at index 0 and the date text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemDrawnNumbersHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.textDate = (TextView) bindings[1];
        this.textDate.setTag(null);
        setRootTag(root);
        // Raises the flag so the first pass runs, though with no view model yet that pass changes
        // nothing.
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
        // A non-matching id returns false and leaves the row untouched. A matching value of
        // another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DrawHeaderItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DrawHeaderItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A part of the draw's card, as its other rows (ConstraintTextBinding): the lottery's picture behind
        // it, rounded by the row's place in the card, and its words in the lottery's text colour.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            ViewStyleExtensionsKt.loadLotteryImage(rootLayout, viewModel.getLotteryTag(), viewModel.getDrawItemAppearance());
            // Both calls use the same lottery tag, so the picture and the text colour change in
            // the same pass.
            TextViewBindingsKt.setLotteryTextColor(textDate, viewModel.getLotteryTag());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
