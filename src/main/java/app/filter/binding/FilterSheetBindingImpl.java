/*
 * Concrete binding that wires three clickable views to a RatingViewModel. The constructor takes
 * the nine mapped views, clears their tags, builds three ItemClickListener objects with source ids
 * 1 to 3, then calls invalidateAll, which sets dirty bit 0x2 and schedules executeBindings to
 * attach them. Each click comes back through onItemClick, which reads the current listener field
 * and calls one of three RatingViewModel trigger methods, doing nothing while the field is null.
 * setListener only swaps the field and marks bit 0x1.
 */
package app.filter.binding;

import app.rating.RatingViewModel;
import app.list.click.ItemClickListener;
import app.resources2.LayoutConstants;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FilterSheetBindingImpl extends FilterSheetBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; entries are added in
     * the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final View.OnClickListener firstClickListener;
    private final ConstraintLayout containerLayout;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    /**
     * Starts with all bits set. The constructor's invalidateAll() call then replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    /**
     * Always false: the binding observes no fields, in line with the local field count of 0 passed
     * to super.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FilterSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array; the private constructor reads slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FilterSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: firstButton takes slot 3, secondButton slot 2,
        // firstIcon slot 1, divider slot 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.firstIcon.setTag(null);
        // Slot 0 is the layout root, kept privately and apart from rootLayout, which comes from
        // slot 5.
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Traced through executeBindings and onItemClick: firstButton uses id 3 and calls
        // triggerNegativeFeedback, secondButton id 2 calls triggerPositiveFeedback, firstIcon id 1
        // calls triggerReviewRequest.
        this.firstClickListener = new ItemClickListener(this, 3);
        this.thirdClickListener = new ItemClickListener(this, 1);
        this.secondClickListener = new ItemClickListener(this, 2);
        // Sets dirty bit 0x2 so the first executeBindings() attaches the click listeners.
        invalidateAll();
    }
    static {
        // Registers five views by id so mapBindings can place them in slots 4 to 8.
        sViewsWithIds.put(ViewIds.ticketNumberId, 4);
        sViewsWithIds.put(ViewIds.titleId, 5);
        sViewsWithIds.put(ViewIds.dateId, 6);
        sViewsWithIds.put(ViewIds.amountId, 7);
        sViewsWithIds.put(ViewIds.drawDateId, 8);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only LayoutConstants.spacing is accepted; any other id returns false. The value is cast
        // without a check, so a non-RatingViewModel throws ClassCastException.
        if (LayoutConstants.spacing == variableId) {
            setListener((RatingViewModel) variable);
            return true;
        }
        else {
            return false;
        }
    }

    public void setListener(RatingViewModel Listener) {
        this.listener = Listener;
        synchronized (this) {
            // executeBindings() never reads bit 0x1, so a new listener does not reattach click handlers. Clicks
            // read the field when they happen.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of the listener property, then schedules a rebind that only clears
        // the flags, since bit 0x1 drives no view work.
        notifyPropertyChanged(LayoutConstants.spacing);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case reads the field once into a local, so the null check and the call use the same
        // object. Unknown source ids match no case and are ignored.
        switch(sourceId) {
            case 1: {
                RatingViewModel listener = this.listener;
                if (listener != null) {
                    listener.triggerReviewRequest();
                }
                break;
            }
            case 2: {
                RatingViewModel listener_3 = this.listener;
                if (listener_3 != null) {
                    listener_3.triggerPositiveFeedback();
                }
                break;
            }
            case 3: {
                RatingViewModel listener_2 = this.listener;
                if (listener_2 != null) {
                    listener_2.triggerNegativeFeedback();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits set after this block survive for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on the full rebind from invalidateAll(), not after setListener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            this.firstIcon.setOnClickListener(this.thirdClickListener);
        }}
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x1 bit left by setListener.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
