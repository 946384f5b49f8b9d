/*
 * Binds a SpecialPrizePagingItem to a row whose root ConstraintLayout includes a separate
 * paging-controls layout with its own binding. The parent loads a lottery image into the root and
 * then always runs the child's pending bindings. It also forwards invalidation, the lifecycle
 * owner and pending-state checks to the child. Dirty bit 1 marks a change to the included
 * binding's includedModel, bit 2 a new view model and bit 4 an invalidateAll. Only bits 2 and 4
 * reload the image.
 */
package app.databinding;

import databinding.LayoutSpecialPrizePagingControlsBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.draw3.BetPosition;
import app.draw3.SpecialPrizePagingItem;
import app.results.di.BR;
import app.results.di.LayoutRes;
import app.view.ViewStyleExtensionsKt;
import cz.garrimex.loterie.lottery.LotteryTag;

public class ItemPrizePagingBinding extends ItemPrizePagingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // IncludedLayouts(2) matches the two slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits under the view in slot 0 (the root), is named by its layout file and is
        // placed in slot 1, where the private constructor reads it as a binding.
        sIncludes.setIncludes(0, new String[]{"layout_special_prize_paging_controls"}, new int[]{1}, new int[]{LayoutRes.layoutSlotUpperO});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Set to -1 here and again in the constructor; invalidateAll then narrows it to 4.
     */
    private long dirtyFlags = -1;

    public ItemPrizePagingBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemPrizePagingBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root,
            final @NonNull Object[] bindings
    ) {
        // A localFieldCount of 1 reserves observed-field slot 0, which onFieldChange checks for
        // the included binding.
        super(bindingComponent, root, 1, (LayoutSpecialPrizePagingControlsBinding) bindings[1]);

        // Registers the paging controls as a child of this binding.
        setContainedBinding(this.pagingControls);

        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Forwarded so that the included layout observes with the same lifecycle owner as the
        // parent.
        pagingControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        if (BR.viewModel == variableId) {
            setViewModel((SpecialPrizePagingItem) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setViewModel(@Nullable final SpecialPrizePagingItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The model bit here is 2, not 1, because bit 1 belongs to the included binding. For
            // example, flags of 0 become 2, and 2 & 6 = 2, so the image is reloaded.
            dirtyFlags = dirtyFlags | 2L;
        }
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field slot 0 is the included binding; any other slot reports no change.
                return onChangeIncludedModel((LayoutSpecialPrizePagingControlsBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedModel(final LayoutSpecialPrizePagingControlsBinding object, final int fieldId) {
        boolean result = false;
        // Only a change to includedModel counts: it sets bit 1 and returns true, while other
        // property ids return false.
        if (fieldId == BR.includedModel) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            result = true;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final SpecialPrizePagingItem viewModel = this.viewModel;
        LotteryTag viewModelGetLotteryTag = null;
        BetPosition drawItemAppearance = null;
        // Mask 6 selects bits 2 and 4. Flags of 1 alone give 1 & 6 = 0, so a change from the
        // included binding skips the image reload but still reaches the child call below.
        final long viewModelChanged = dirtyFlags & 6L;

        if (viewModelChanged != 0L) {
            if (viewModel != null) {
                viewModelGetLotteryTag = viewModel.getLotteryTag();
                drawItemAppearance = viewModel.getDrawItemAppearance();
            }
        }

        if (viewModelChanged != 0L) {
            ViewStyleExtensionsKt.loadLotteryImage(rootLayout, viewModelGetLotteryTag, drawItemAppearance);
        }

        // Runs outside the mask check, so the child's own pending bindings are executed on every
        // parent pass.
        executeBindingsOn(pagingControls);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // The child is invalidated as well, so a full refresh also rebuilds the paging controls.
        pagingControls.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, even when the parent's own
        // flags are zero.
        if (pagingControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
