/*
 * Renders a JackpotItem into a row. The title TextView shows a lottery name derived from the
 * item's tag, and the amount TextView shows the item's BigDecimal jackpot through an extension
 * helper. setViewModel sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock, then updates both views when either
 * bit is present.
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

import app.layout.JackpotItem;
import app.results.di.BR;
import app.view.TextViewExtensionsKt;
import cz.garrimex.loterie.lottery.LotteryTag;

import java.math.BigDecimal;

public class ItemTotalsBinding extends ItemTotalsBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ItemTotalsBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root
    ) {
        // Three slots, all found by binding tags: 0 is the root, 1 the title and 2 the amount.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTotalsBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root,
            final @NonNull Object[] bindings
    ) {
        // The order must match the base constructor, title before amount. Swapping them would
        // still compile but would show the name and the amount in each other's views.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);

        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        titleText.setTag(null);
        // Both text views have their binding tags cleared once they are captured.
        amountText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        // Only the item id from app.res2.BR is accepted; the notification in setViewModel uses
        // app.results.di.BR.viewModel instead.
        if (app.res2.BR.item == variableId) {
            setViewModel((JackpotItem) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setViewModel(@Nullable final JackpotItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // For example, flags of 0 become 1, and 1 & 3 = 1, so the next pass rewrites both text
            // views.
            dirtyFlags = dirtyFlags | 1L;
        }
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final JackpotItem viewModel = this.viewModel;
        LotteryTag viewModelGetLotteryTag = null;
        BigDecimal viewModelGetJackpot = null;
        // Mask 3 admits both the model bit and the invalidate bit. A result of zero means there is
        // nothing to do, and the views keep their current text.
        final long viewModelChanged = dirtyFlags & 3L;

        if (viewModelChanged != 0L) {
            // A null model leaves both values null, and they are still passed to the two helpers.
            if (viewModel != null) {
                viewModelGetLotteryTag = viewModel.getLotteryTag();
                viewModelGetJackpot = viewModel.getJackpot();
            }
        }

        if (viewModelChanged != 0L) {
            TextViewExtensionsKt.setLotteryName(titleText, viewModelGetLotteryTag);
            TextViewExtensionsKt.setDecimalText(amountText, viewModelGetJackpot);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any pending bits, and mask 3 still covers it, so the next pass
            // updates everything.
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }
}
