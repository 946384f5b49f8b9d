/*
 * Shows an AddonLotteryItem on a card: the lottery name in titleView and the board's numbers,
 * joined into one string, in subtitleView. setViewModel sets value 1 and invalidateAll sets value
 * 2, and each requests a rebind. executeBindings walks from the item to its add-on lottery, then
 * to the board and lottery tag, turning any null link into null values. The card background is the
 * fixed Appearance.BOTTOM and is applied only on a full invalidation.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.CardBindingsKt;
import app.adapters.TextViewBindingsKt;
import app.board.items.Appearance;
import app.items.AddonLotteryItem;
import app.resources3.BR;
import app.theme3.StringListKt;
import app.bets.model.AddonLottery;
import addon.board.AddonBoard;
import cz.garrimex.loterie.lottery.LotteryTag;

import java.util.List;

public class TwoLabelBindingImpl extends TwoLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final MaterialCardView cardView;

    /**
     * Value 1 marks a new item and value 2 a full invalidation.
     */
    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setViewModel((AddonLotteryItem) variable);
            return true;
        }
        return false;
    }

    static {
        sIncludes = null;
        // With no id map, the card, title and subtitle are all found by binding tags.
        sViewsWithIds = null;
    }

    public TwoLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are filled: card, titleView and subtitleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public void setViewModel(AddonLotteryItem addonLotteryItem) {
        this.viewModel = addonLotteryItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        List numbers;
        LotteryTag lotteryTag;
        AddonLottery addonLottery;
        AddonBoard addonBoard;
        LotteryTag boardLotteryTag;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AddonLotteryItem addonLotteryItem = this.viewModel;
        List boundNumbers = null;
        // For example, an item whose add-on lottery has no board keeps the lottery tag but gives
        // null numbers.
        if ((3 & flags) != 0) {
            if (addonLotteryItem != null) {
                addonLottery = addonLotteryItem.getAddonLottery();
            } else {
                addonLottery = null;
            }
            if (addonLottery != null) {
                addonBoard = addonLottery.getBoard();
                boardLotteryTag = addonLottery.getLotteryTag();
            } else {
                boardLotteryTag = null;
                addonBoard = null;
            }
            if (addonBoard != null) {
                numbers = addonBoard.getNumbers();
            } else {
                numbers = null;
            }
            lotteryTag = boardLotteryTag;
            boundNumbers = numbers;
        } else {
            lotteryTag = null;
        }
        // Only value 2 restyles the card, so setting a new item does not reapply the background.
        if ((flags & 2) != 0) {
            CardBindingsKt.setCardBackground(this.cardView, Appearance.BOTTOM);
        }
        if ((3 & flags) != 0) {
            TextViewBindingsKt.setLotteryNameText(this.titleView, lotteryTag);
            // The joined text is rebuilt from the possibly null number list whenever a new item or
            // a full invalidation is pending.
            TextViewBindingAdapter.setText(this.subtitleView, StringListKt.join(boundNumbers));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with value 2, which both the card style and the text updates
            // check.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    private TwoLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        // The value -1 marks everything pending until invalidateAll narrows it to value 2.
        this.dirtyFlags = -1L;
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
