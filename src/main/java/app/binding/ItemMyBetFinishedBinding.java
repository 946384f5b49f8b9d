/*
 * Binds a finished bet's card row: most views are found by id and handed to the BetBinding
 * superclass, and a set BetItem drives just two of them. setViewModel stores the item, raises the
 * dirty bit and asks for a rebind. executeBindings then passes the item's lottery tag to the image
 * and name binding adapters and leaves the other views untouched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.adapters.LotteryImageBindingsKt;
import app.adapters.TextViewBindingsKt;
import app.res2.BR;
import cz.garrimex.loterie.R;
import list.item.BetItem;

/**
 * item_my_bet_finished, a finished bet's row of the my-bets list (EvtaVioAdapter's BetViewHolder sets its views); the
 * row item goes in as {@code item}.
 */
public class ItemMyBetFinishedBinding extends BetBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map the seven inner views to slots 2 through 8, in the order the constructor
        // casts them.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.sizeText, 5);
        sViewsWithIds.put(R.id.badgeRecycler, 6);
        sViewsWithIds.put(R.id.buttonContainer, 7);
        sViewsWithIds.put(R.id.button, 8);
    }

    public ItemMyBetFinishedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover index 0 for the root up to index 8 for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemMyBetFinishedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is cast to MaterialCardView, so the layout's root must be one, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (View) bindings[7]
            , (Button) bindings[8]
        );
        ((View) bindings[0]).setTag(null);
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
        if (BR.item == variableId) {
            setViewModel((BetItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable BetItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // A new item schedules a rebind here because executeBindings reads it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bit is cleared before viewModel is read, so an item set during the bind raises
            // it again and gets its own rebind.
            mDirtyFlags = 0;
        }
        // The lottery's picture and name, as the open bet's card binds them (TicketCardBinding).
        if (viewModel != null) {
            // Both adapters take the same lottery tag; with a null item neither runs, and icon and
            // subtitle keep whatever an earlier bind set.
            LotteryImageBindingsKt.setLotteryImage(icon, viewModel.getLotteryTag());
            TextViewBindingsKt.setLotteryNameText(subtitleText, viewModel.getLotteryTag());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
