/*
 * Holds the six views of the ratio row and the DrawnNumbersRatioItem the adapter last set, but
 * fills none of the views itself. Setting the item raises the one dirty flag and requests a
 * rebind, and the pass only clears the flag. The holder reads the item back through getData and
 * writes the titles and bars, so the stored item is what links the adapter to the holder.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.draw3.DrawnNumbersRatioItem;
import app.results.di.BR;

/**
 * item_drawn_numbers_ratio, a row of the lottery detail's draw list (PrizeListAdapter, ViewHolderFactory): the even/odd and low/high shares of a Rychla 6 draw. EvenOddViewHolder
 * sets the texts and bars from the row it reads back.
 */
public class ItemDrawnNumbersRatioBinding extends ViewDataBinding {

    @NonNull
    public final TextView textTitleEven;

    @NonNull
    public final TextView textTitleOdd;

    @NonNull
    public final ProgressBar progressEvenOdd;

    @NonNull
    public final TextView textTitleLow;

    @NonNull
    public final TextView textTitleHigh;

    @NonNull
    public final ProgressBar progressLowHigh;

    @Nullable
    private DrawnNumbersRatioItem viewModel;

    public ItemDrawnNumbersRatioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views: the root at index 0, then the even and odd titles, the even/odd bar,
        // the low and high titles and the low/high bar at indices 1 to 6, in the order the
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemDrawnNumbersRatioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.textTitleEven = (TextView) bindings[1];
        this.textTitleEven.setTag(null);
        this.textTitleOdd = (TextView) bindings[2];
        this.textTitleOdd.setTag(null);
        this.progressEvenOdd = (ProgressBar) bindings[3];
        this.progressEvenOdd.setTag(null);
        this.textTitleLow = (TextView) bindings[4];
        this.textTitleLow.setTag(null);
        this.textTitleHigh = (TextView) bindings[5];
        this.textTitleHigh.setTag(null);
        this.progressLowHigh = (ProgressBar) bindings[6];
        this.progressLowHigh.setTag(null);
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
            setViewModel((DrawnNumbersRatioItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DrawnNumbersRatioItem viewModel) {
        // The item is stored before the flag is raised, so getData returns the new item even
        // before the rebind runs.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public DrawnNumbersRatioItem getData() {
        // Null until an item has been set, or after a null one was set, so callers must handle
        // null.
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here. Clearing the flag only makes hasPendingBindings report false
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
