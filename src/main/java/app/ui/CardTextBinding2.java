/*
 * Binds a card holding a label and a value text to a DrawDateItem through TextPairBaseBinding.
 * Construction maps the card and both texts and requests a full bind. executeBindings sets no view
 * properties; it only clears the dirty word. setItem stores the item in textPairModel.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.board.items.DrawDateItem;
import app.resources.BR;
import app.resources.ViewIds;

public class CardTextBinding2 extends TextPairBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Both texts are found by id; the root card is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.cardLabelText, 1);
        sViewsWithIds.put(ViewIds.cardValueText, 2);
    }
    // views
    private final MaterialCardView card;

    public CardTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 card, 1 label, 2 value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private CardTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // The full-rebind bit only makes hasPendingBindings true until the next
                // executeBindings clears it.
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
        // Accepts only BR.item; a value that is not a DrawDateItem throws ClassCastException.
        if (BR.item == variableId) {
            setItem((DrawDateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(DrawDateItem item) {
        this.textPairModel = item;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock is all a bind does here; afterwards hasPendingBindings returns
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
