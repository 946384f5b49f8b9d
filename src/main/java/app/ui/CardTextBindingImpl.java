/*
 * Shows the name of a SubscriptionNameItem in the third text view of a subscription name card. The
 * constructor maps the views and schedules a first pass. setModel stores the item, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings then reads the name and writes it. The card and
 * the first two text views are only exposed and are never written here.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.board.items.SubscriptionNameItem;
import app.resources.OffsetConstants;
import app.resources.ViewIds;

public class CardTextBindingImpl extends CardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card and the first two text views are found by id into slots 2 to 4. Slot 0 is the
        // root layout and slot 1 the tagged third text view, which is why the super call passes
        // bindings[1] as thirdTextView.
        sViewsWithIds.put(ViewIds.subscriptionNameCard, 2);
        sViewsWithIds.put(ViewIds.subscriptionNameSecondText, 3);
        sViewsWithIds.put(ViewIds.subscriptionNameFirstText, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits 0x1 (new model) and 0x2 (full invalidation) are tested together as 0x3. The -1L start
     * keeps the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CardTextBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
        return;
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The row's item comes in as the item variable, as the ticket-detail adapter's holders set it.
        if (OffsetConstants.item == variableId) {
            // A value of any other type throws ClassCastException here. A null is accepted, and
            // the next pass then clears the text.
            setModel((SubscriptionNameItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable SubscriptionNameItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.MODEL);
        // requestRebind only schedules the pass, so the text changes when executeBindings next
        // runs and not within this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        app.board.items.SubscriptionNameItem model = this.mModel;

        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 is 1, so the name is read. With
        // a null model, modelName stays null and the text view is emptied.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.thirdTextView.setText(modelName);
        }
    }
}
