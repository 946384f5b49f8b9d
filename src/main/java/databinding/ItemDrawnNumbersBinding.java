/*
 * Binds one drawn-numbers row. Setting a DrawnNumbersItem raises the single dirty flag and asks
 * for a rebind, and the next pass loads the lottery's picture into the row's root. The numbers
 * list is exposed for its holder to fill. The view model is written before the flag is raised, and
 * only the flag is guarded by the lock; each pass takes a snapshot of the flags and clears them
 * under that same lock.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.draw3.DrawnNumbersItem;
import app.results.di.BR;
import app.view.ViewStyleExtensionsKt;


/**
 * item_drawn_numbers, a row of the lottery detail's draw list (PrizeListAdapter, ViewHolderFactory): one row of drawn numbers. ChipListViewHolder fills the list.
 */
public class ItemDrawnNumbersBinding extends ViewDataBinding {

    @NonNull
    private final View rootLayout;

    @Nullable
    private DrawnNumbersItem viewModel;

    @NonNull
    public final RecyclerView recyclerNumbers;

    public ItemDrawnNumbersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemDrawnNumbersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerNumbers = (RecyclerView) bindings[1];
        this.recyclerNumbers.setTag(null);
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
        // Only the viewModel id is taken, and any other id returns false so the caller knows
        // nothing was bound. A value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DrawnNumbersItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DrawnNumbersItem viewModel) {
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
            // Reading and clearing in one locked step means a setter that runs after the snapshot
            // raises the flag again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A part of the draw's card, as its other rows (ConstraintTextBinding): the lottery's picture behind
        // it, rounded by the row's place in the card.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            // A null view model skips the load, so the root keeps whatever picture it last had.
            ViewStyleExtensionsKt.loadLotteryImage(rootLayout, viewModel.getLotteryTag(), viewModel.getDrawItemAppearance());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
