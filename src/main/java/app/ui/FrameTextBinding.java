/*
 * Binds a frame holding a label and a value text to a BetBadge, sizing the label and showing the
 * value according to the badge's subscription flag. setItem stores the badge in TextPairBinding2's
 * itemModel and sets bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings
 * reads isSubscriptionBadge and picks one of two dimension resources for the label height. It then
 * passes the flag to setVisible for the value text.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.ViewBindingAdapter;
import app.res2.DimenIds;
import app.resources.BR;
import app.sizing.ViewSizeAdapterHolder;
import bet.badge.BetBadge;

public class FrameTextBinding extends TextPairBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view has an id entry, so mapBindings locates every view by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout frame;

    public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 frame, 1 value, 2 label; the constructor hands them to the base in label, value
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        // All three views were found by tag, so all three tags are cleared.
        this.labelText.setTag(null);
        this.valueText.setTag(null);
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
        // Accepts only BR.item; a value that is not a BetBadge throws ClassCastException.
        if (BR.item == variableId) {
            setItem((BetBadge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(BetBadge item) {
        this.itemModel = item;
        synchronized(this) {
            // The bit is set before the rebind request, so the deferred bind sees the new badge.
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
        // The default is false, so a null badge yields the dimenRef7 height and passes false for
        // the value text.
        boolean subscriptionBadge = false;
        // Read once, so the null check and the getter use the same badge.
        BetBadge itemModel = this.itemModel;
        float heightVal_labelText = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.subscriptionBadge
                    subscriptionBadge = itemModel.isSubscriptionBadge();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(subscriptionBadge) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // getDimension returns the resource's size in pixels as a float for the current
                // display. Example: a subscription badge selects dimenRef12; any other case
                // selects dimenRef7.
                heightVal_labelText = labelText.getResources().getDimension((subscriptionBadge) ? DimenIds.dimenRef12 : DimenIds.dimenRef7);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewSizeAdapterHolder.setHeight(this.labelText, heightVal_labelText);
            ViewBindingAdapter.setVisible(this.valueText, subscriptionBadge);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): subscriptionBadge
        flag 3 (0x8L): subscriptionBadge
    flag mapping end*/
}
