/*
 * Renders a SpecialPrizeItem into a row. The root ConstraintLayout gets a lottery image chosen
 * from the item's tag and appearance, and the message TextView gets a formatted string plus a
 * bottom margin driven by the appearance. setViewModel sets dirty bit 1 and invalidateAll sets bit
 * 2. executeBindings takes and clears both bits under the lock and rebuilds every view when either
 * is present. Model values are read into locals first and applied afterwards, so a null model
 * still reaches the view helpers as null arguments.
 */
package app.databinding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.draw3.BetPosition;
import app.draw3.SpecialPrizeItem;
import app.res2.DimenIds;
import app.results.di.BR;
import app.results.di.StringRes;
import app.view.ViewStyleExtensionsKt;
import cz.garrimex.loterie.lottery.LotteryTag;

public class ItemDrawInfoBinding extends ItemDrawInfoBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView messageText;
    private long dirtyFlags;

    public ItemDrawInfoBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root
    ) {
        // No id map is given, so both views are found by their binding tags and placed in slots 0
        // and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDrawInfoBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root,
            final @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0);

        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        messageText = (TextView) bindings[1];
        // The message view is kept in a private field here because the base class exposes no
        // views.
        messageText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        if (BR.viewModel == variableId) {
            setViewModel((SpecialPrizeItem) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setViewModel(@Nullable final SpecialPrizeItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORing keeps any pending invalidate bit: flags of 2 become 3, and a second call
            // leaves them at 3.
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
            // Taking and resetting the flags inside the lock means a model set later keeps its own
            // pending bit for the next pass.
            this.dirtyFlags = 0L;
        }

        final SpecialPrizeItem viewModel = this.viewModel;
        String messageTextGetResourcesGetString = null;
        LotteryTag viewModelGetLotteryTag = null;
        BetPosition drawItemAppearance = null;
        // Nonzero for flags of 1, 2 or 3, so either a new model or a full invalidation triggers
        // the updates below.
        final long viewModelChanged = dirtyFlags & 3L;

        if (viewModelChanged != 0L) {
            String viewModelGetCode = null;
            String viewModelGetPrize = null;
            if (viewModel != null) {
                viewModelGetCode = viewModel.getCode();
                viewModelGetPrize = viewModel.getPrize();
                viewModelGetLotteryTag = viewModel.getLotteryTag();
                drawItemAppearance = viewModel.getDrawItemAppearance();
            }
            // The item's code and prize are passed as the two format arguments of the string
            // resource. With a null model, both arguments are null.
            messageTextGetResourcesGetString = messageText.getResources().getString(StringRes.stringSlot16, viewModelGetCode, viewModelGetPrize);
        }

        if (viewModelChanged != 0L) {
            // The image is applied to the root layout and chosen by the lottery tag and the
            // appearance together.
            ViewStyleExtensionsKt.loadLotteryImage(rootLayout, viewModelGetLotteryTag, drawItemAppearance);
            TextViewBindingAdapter.setText(messageText, messageTextGetResourcesGetString);
            // Two dimension resources are converted to pixel floats on every pass and passed to
            // the margin helper along with the appearance.
            ViewStyleExtensionsKt.setBottomMarginByAppearance(
                    messageText,
                    drawItemAppearance,
                    messageText.getResources().getDimension(DimenIds.dimenRef10),
                    messageText.getResources().getDimension(DimenIds.dimenRef5)
            );
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2, which mask 3 accepts, so the next pass rebinds
            // everything.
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
