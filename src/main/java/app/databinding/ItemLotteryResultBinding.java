/*
 * Renders a DrawnNumbersWithTitleItem into a row. The root ConstraintLayout gets a lottery image,
 * and the inherited textView gets a text colour from the lottery tag and a bottom margin driven by
 * the item's appearance. setViewModel sets bit 1 and requests a rebind, and invalidateAll sets bit
 * 2. executeBindings takes and clears the flags under the lock, reads the tag and appearance once,
 * and applies all three updates when either bit is set.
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
import app.draw3.BetPosition;
import app.draw3.DrawnNumbersWithTitleItem;
import app.res2.DimenIds;
import app.results.di.BR;
import app.view.ViewStyleExtensionsKt;
import cz.garrimex.loterie.lottery.LotteryTag;

public class ItemLotteryResultBinding extends ItemLotteryResultBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ItemLotteryResultBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root
    ) {
        // Calls the inherited static mapBindings with 2 slots; both are found by binding tags
        // because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemLotteryResultBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root,
            final @NonNull Object[] bindings
    ) {
        // Slot 1 is the text view passed to the base constructor, which provides the textView
        // field used below.
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        textView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        if (BR.viewModel == variableId) {
            setViewModel((DrawnNumbersWithTitleItem) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setViewModel(@Nullable final DrawnNumbersWithTitleItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // For example, if the flags are 0 after a pass, this makes them 1. Since 1 & 3 = 1,
            // the next executeBindings reapplies the image, colour and margin.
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
            // A model set after the lock is released sets bit 1 again and is handled by the
            // following pass.
            this.dirtyFlags = 0L;
        }

        final DrawnNumbersWithTitleItem viewModel = this.viewModel;
        LotteryTag lotteryTagViewModelGetLotteryTag = null;
        BetPosition drawItemAppearance = null;
        final long viewModelChanged = dirtyFlags & 3L;

        if (viewModelChanged != 0L) {
            if (viewModel != null) {
                // With a null model both locals stay null and are still passed to the helpers
                // below.
                lotteryTagViewModelGetLotteryTag = viewModel.getLotteryTag();
                drawItemAppearance = viewModel.getDrawItemAppearance();
            }
        }

        if (viewModelChanged != 0L) {
            // The same tag drives both the root's image and the text colour, so the two always
            // reflect the same lottery.
            ViewStyleExtensionsKt.loadLotteryImage(rootLayout, lotteryTagViewModelGetLotteryTag, drawItemAppearance);
            TextViewBindingsKt.setLotteryTextColor(textView, lotteryTagViewModelGetLotteryTag);
            // Two dimension resources are converted to pixel floats on every pass and passed to
            // the helper together with the appearance.
            ViewStyleExtensionsKt.setBottomMarginByAppearance(
                    textView,
                    drawItemAppearance,
                    textView.getResources().getDimension(DimenIds.dimenRef10),
                    textView.getResources().getDimension(DimenIds.dimenRef5)
            );
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them. Bit 2 is inside mask 3, so a pending
            // model bit dropped here is still covered.
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L)
                return false;
        }
        return true;
    }
}
