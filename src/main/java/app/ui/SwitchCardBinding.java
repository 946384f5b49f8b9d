/*
 * Binds a card with a label, a close button and two switches to a HeatLevelsItem. mapBindings
 * fills five slots, with the card at 0 and the id-mapped views at 1 to 4. The constructor hands
 * those views to SwitchRowBinding in its parameter order before calling invalidateAll.
 * executeBindings only clears the dirty flags, so this class writes neither the label nor the
 * switches, and setSyndicateData only stores the item in viewData.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ui.display.HeatLevelsItem;
import app.resources.OffsetConstants;
import resources.ViewIds;

public class SwitchCardBinding extends SwitchRowBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which view each constructor argument receives, so they must
        // stay in step with the casts below.
        sViewsWithIds.put(ViewIds.labelView, 1);
        sViewsWithIds.put(ViewIds.closeButton, 2);
        sViewsWithIds.put(ViewIds.notifySwitch, 3);
        sViewsWithIds.put(ViewIds.enabledSwitch, 4);
    }
    /**
     * Holds all bits until construction, after which invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final MaterialCardView cardView;

    public void setSyndicateData(@androidx.annotation.Nullable HeatLevelsItem Item) {
        this.viewData = Item;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (OffsetConstants.item == variableId) {
            setSyndicateData((HeatLevelsItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object a, int b) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flags is enough to make hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    public SwitchCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwitchCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (2, 4, 3, 1) to match closeButton, enabledSwitch,
        // notifySwitch and labelView.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (SwitchMaterial) bindings[4]
            , (SwitchMaterial) bindings[3]
            , (TextView) bindings[1]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
