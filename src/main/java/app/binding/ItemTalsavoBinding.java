/*
 * Maps the multi-wager row's eight views from their binding tags and binds only the title from the
 * Talsavo item. setVariable stores the item, raises the dirty bit and requests a rebind.
 * executeBindings writes the item's title, or null when there is none, and leaves the lists,
 * buttons, group and progress bar to other code.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.BR;
import garmedor.Talsavo;

/**
 * item_talsavo, one multi-wager row of MelnoroFragment's list (MelnoroAdapter's TalsavoViewHolder): the content
 * frame, the lottery lines and the placed bets lists, the normal-state group with the add-bet button, the place-bet
 * button and its progress; the title comes from the {@code item} set on it, the rest the holder sets itself.
 */
public class ItemTalsavoBinding extends ViewDataBinding {

    public final View layoutTalsavoContent;

    public final TextView title;

    public final RecyclerView recyclerTalsavoTickets;

    public final RecyclerView recyclerTalsavoBets;

    public final View layoutTalsavoNormalState;

    public final Button buttonTalsavoAddBet;

    public final Button buttonTalsavoPlaceBet;

    public final ProgressBar progressTalsavo;

    protected Talsavo item;

    public ItemTalsavoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, each filled from a binding tag since no id map is given; slot 0 is the
        // root, which doubles as layoutTalsavoContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ItemTalsavoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutTalsavoContent = (View) bindings[0];
        this.title = (TextView) bindings[1];
        this.recyclerTalsavoTickets = (RecyclerView) bindings[2];
        this.recyclerTalsavoBets = (RecyclerView) bindings[3];
        this.layoutTalsavoNormalState = (View) bindings[4];
        this.buttonTalsavoAddBet = (Button) bindings[5];
        this.buttonTalsavoPlaceBet = (Button) bindings[6];
        this.progressTalsavo = (ProgressBar) bindings[7];
        // The loop starts at 1 because slot 0 is the root, whose tag setRootTag sets on the next
        // step.
        for (int i = 1; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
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
            // A value of another type throws ClassCastException.
            this.item = (Talsavo) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit first lets a setVariable made during the bind schedule another
            // pass.
            mDirtyFlags = 0;
        }
        // A null item clears the title instead of keeping an earlier one, so a row rebound without
        // an item shows no title.
        title.setText(item != null ? item.getTitle() : null);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
