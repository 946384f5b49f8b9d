/*
 * Shows an AddonLotteryItem in a card. titleView gets the lottery name from its tag, valueView
 * gets the board's numbers joined into one string, and the menu button's visibility comes from
 * generateVisible. setModel sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings walks item, addon lottery, board and numbers, stopping at the first null, then
 * writes all three views.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextViewBindingsKt;
import app.binding3.ViewBindingAdapter;
import app.bets.model.AddonLottery;
import addon.board.AddonBoard;
import app.resources3.BindingVariables;
import app.theme3.StringListKt;
import app.ticket.items.AddonLotteryItem;
public class TicketCardBinding2 extends CardImageBinding  {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    /**
     * Null because no view is looked up by id: card 0, title 1, value 2 and menu button 3 all come
     * from the tag-mapped slots.
     */
    private static final SparseIntArray viewsWithIds = null;


    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation. Starting at -1 reports pending
     * work until the first pass.
     */
    private long dirtyFlags = -1;


    public TicketCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int i, Object localFieldObj, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object  variable) {
        if (BindingVariables.model == variableId) {
            setModel((AddonLotteryItem) variable);
        } else {
            return false;
        }
        return true;
    }


    /**
     * Marks bit 0x1 so the next executeBindings passes mask 0x3, tells observers of the binding
     * that model changed, and schedules a pass with requestRebind.
     */
    public void setModel(@Nullable AddonLotteryItem item) {
        this.model = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.model);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setModel keeps its bit for the
        // following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AddonLotteryItem item = this.model;
        // These defaults apply when the item is null: generateVisible false, tag null, and the
        // joined text built from a null list.
        boolean generateVisibleItem = false;
        cz.garrimex.loterie.lottery.LotteryTag lotteryTagValue = null;
        java.lang.String stringValue = null;


        if ((dirtyFlags & 0x3L) != 0) {
            AddonLottery addonLotteryItem = null;

            // Each link (item, addonLottery, board, numbers) is read only when the one before it
            // is non-null. For example, an item whose addonLottery is null still supplies its
            // generateVisible value, but the tag and the numbers list stay null.
            if (item != null) {
                // read item.addonLottery
                addonLotteryItem = item.getAddonLottery();
                // read item.generateVisible
                generateVisibleItem = item.getGenerateVisible();
            }


            AddonBoard addonLotteryBoard = null;

            if (addonLotteryItem != null) {
                // read addonLottery.board
                addonLotteryBoard = addonLotteryItem.getBoard();
                // read addonLottery.lotteryTag
                lotteryTagValue = addonLotteryItem.getLotteryTag();
            }

            java.util.List boardNumbersValue = null;
            if (addonLotteryBoard != null) {
                // read addonLottery.board.numbers
                boardNumbersValue = addonLotteryBoard.getNumbers();
            }


            // read StringList.join(addonLottery.board.numbers)
            stringValue = StringListKt.join(boardNumbersValue);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three setters run under the same mask, so visibility, title and numbers come
            // from the same item reference read at the start of the pass.
            ViewBindingAdapter.setVisible(this.menuButton, generateVisibleItem);
            TextViewBindingsKt.setLotteryNameText(this.titleView, lotteryTagValue);
            TextViewBindingAdapter.setText(this.valueView, stringValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    /**
     * The card in slot 0 is passed second to match the superclass parameter order, which lists the
     * menu button first. All four tags are cleared before invalidateAll requests the first pass.
     */
    private TicketCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.menuButton.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


}
