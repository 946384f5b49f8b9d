/*
 * Binds a DateHeaderItem to a row whose root ConstraintLayout holds one TextView, and colours that
 * text by the item's lottery tag. setViewModel sets bit 1 and requests a rebind, and invalidateAll
 * sets bit 2. executeBindings takes and clears the flags under the lock before reading the model,
 * so a change that arrives during a rebind is kept for the next pass. hasPendingBindings reports
 * whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextViewBindingsKt;
import app.layout.DateHeaderItem;
import app.results.di.BR;
import cz.garrimex.loterie.lottery.LotteryTag;

public class ItemAmountBinding extends ItemAmountBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ItemAmountBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root
    ) {
        // No ids are mapped, so both the root and the TextView are found by their binding tags;
        // the count 2 sizes the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemAmountBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root,
            final @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        // Each captured view has its binding tag cleared, starting with the root layout and then
        // the value text.
        rootLayout.setTag(null);

        valueText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        // The accepted variable id is the item constant from app.res2.BR; every other id returns
        // false.
        if (app.res2.BR.item == variableId) {
            setViewModel((DateHeaderItem) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setViewModel(@Nullable final DateHeaderItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 records a model change. OR keeps any pending invalidate bit, so flags of 2
            // become 3.
            dirtyFlags = dirtyFlags | 1L;
        }
        // Observers registered for BR.viewModel are notified before the rebind is scheduled.
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and then zeroing the flags inside the lock means a setViewModel that runs
            // after this block sets bit 1 again, so that change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final DateHeaderItem viewModel = this.viewModel;
        LotteryTag viewModelGetLotteryTag = null;
        // Mask 3 covers both the model bit and the invalidate bit. After setViewModel alone the
        // flags are 1, and 1 & 3 = 1, so the view updates. If nothing changed since the last pass,
        // the flags are 0 and the view is left as it is.
        final long viewModelChanged = dirtyFlags & 3L;

        if (viewModelChanged != 0L) {
            // A null model leaves the tag null, and that null is still passed to
            // setLotteryTextColor.
            if (viewModel != null) {
                viewModelGetLotteryTag = viewModel.getLotteryTag();
            }
        }

        if (viewModelChanged != 0L) {
            TextViewBindingsKt.setLotteryTextColor(valueText, viewModelGetLotteryTag);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags instead of ORing them, which replaces any pending model bit with
            // 2. Mask 3 includes bit 2, so the next executeBindings still rebuilds everything.
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
