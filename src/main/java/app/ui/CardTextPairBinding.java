/*
 * Binds a card holding a label and a value text to a SubscriptionDrawDateItem by choosing the card
 * background. setItem stores the item in cardTextModel and sets bit 0x1, and invalidateAll sets
 * 0x2. Either bit makes executeBindings read the item's card appearance and pass it to
 * CardBindingsKt.setCardBackground. The two texts are held by CardTextBaseBinding but not bound
 * here.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.board.items.SubscriptionDrawDateItem;
import app.resources.BR;
import app.resources.ViewIds;

public class CardTextPairBinding extends CardTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.cardLabelText, 1);
        sViewsWithIds.put(ViewIds.cardValueText, 2);
    }
    // views
    private final MaterialCardView card;

    public CardTextPairBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 card, 1 label, 2 value; the texts come by id and the card by its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private CardTextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.item and returns false otherwise; a value of another type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((SubscriptionDrawDateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(SubscriptionDrawDateItem item) {
        this.cardTextModel = item;
        // Bit 0x1 is set before the rebind request, so the next executeBindings applies the new
        // appearance.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so the null check and the getter use the same object.
        SubscriptionDrawDateItem itemModel = this.cardTextModel;
        // Stays null when no item is set, so a full bind before setItem passes null to
        // setCardBackground.
        Appearance appearance = null;


        // Example: after setItem the word holds 0x1, and 0x1 & 0x3 is 1, so the appearance is read
        // and then applied below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.cardItemAppearance
                    appearance = itemModel.getCardItemAppearance();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CardBindingsKt.setCardBackground(this.card, appearance);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
