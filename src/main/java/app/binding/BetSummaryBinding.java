/*
 * Concrete binding for a bet summary row that renders one bet item according to its placement
 * state. The constructor maps nine views from the inflated layout, including a nested ticket-info
 * binding, then invalidates everything so the first pass binds every view. Setting the item sets a
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits under the lock,
 * reads the item's total price, date, state and description, and chooses which of the action
 * button, the ticket info block and the loading group is visible.
 */
package app.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding3.ViewBindingAdapter;
import app.navigation3.LayoutIds;
import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;
import app.placement.PlacementState;
import ui.format.BetTextKt;

import java.time.LocalDate;

import java.math.BigDecimal;

import lottery.melvedor.MelveDorStastneDatumItem;

public class BetSummaryBinding extends BetActionsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // There are nine binding slots. Slot 0, the root, includes merge_random_bet_placed, and
        // that include's binding is stored in slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0,
                new String[]{"merge_random_bet_placed"},
                new int[]{5},
                new int[]{LayoutIds.merge_random_bet_placed});
        // Views without binding expressions are found by id and stored in slots 6 to 8, which the
        // constructor casts to the icon, the divider and the progress bar.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.betIcon, 6);
        viewIdMap.put(ViewIds.betDivider, 7);
        viewIdMap.put(ViewIds.betProgress, 8);
    }

    /**
     * Bit 0x1 marks a new bet item and bit 0x2 a full invalidation. The initial -1 sets every bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TicketInfoBinding mboundView5;
    @NonNull
    private final Group mboundView4;


    public BetSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private BetSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: slot 3 is the button, 0 the root, 1 and 2 the title and
        // subtitle, and 4 the loading group.
        super(bindingComponent, root, 0, (Button) bindings[3], (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[6], (ProgressBar) bindings[8], (TextView) bindings[1],
                (TextView) bindings[2], (View) bindings[7]);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView5 = (TicketInfoBinding) bindings[5];
        // Links the included ticket-info binding to this one as its container.
        setContainedBinding(this.mboundView5);
        this.mboundView4 = (Group) bindings[4];
        this.mboundView4.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to bind all views, even before any item is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this callback always reports no change.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle owner.
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the betItem id is accepted. Any other id returns false, which tells the caller the
        // variable was not set here.
        if (LayoutOffsets.betItem == variableId) {
            setBetItem((MelveDorStastneDatumItem) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBetItem(@Nullable MelveDorStastneDatumItem betItem) {
        this.betItem = betItem;
        // The flag is updated under the same lock that executeBindings uses to read and clear it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LayoutOffsets.betItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MelveDorStastneDatumItem dBetItem = this.betItem;
        LocalDate betItemDateGetValueLongDateImplLongDate = null;
        PlacementState dBetItemState = null;
        String betItemDescription = null;
        BigDecimal dBetItemTotalPrice = null;
        boolean dBetItemStateNotPLACED = false;
        boolean dBetItemStatePLACED = false;
        boolean dBetItemStateLOADING = false;

        // Values are read only when the item changed or everything was invalidated. With a null
        // item the state stays null, so not-PLACED is true: the button shows while the ticket info
        // and the loading group are hidden.
        if ((dirtyFlags & 0x3L) != 0) {


            if (dBetItem != null) {
                dBetItemTotalPrice = dBetItem.getTotalPrice();
                betItemDateGetValueLongDateImplLongDate = dBetItem.getDate();
                dBetItemState = dBetItem.getState();
                betItemDescription = dBetItem.getDescription();
            }


            // LOADING is also not-PLACED, so a loading bet shows both the action button and the
            // loading group. Only PLACED hides the button and shows the ticket info.
            dBetItemStateNotPLACED = (dBetItemState) != (PlacementState.PLACED);
            dBetItemStatePLACED = (dBetItemState) == (PlacementState.PLACED);
            dBetItemStateLOADING = (dBetItemState) == (PlacementState.LOADING);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setVisible(this.actionButton, dBetItemStateNotPLACED);
            BetTextKt.setButtonState(this.actionButton, dBetItemTotalPrice, dBetItemState);
            ViewBindingAdapter.setVisible(this.mboundView5.getRoot(), dBetItemStatePLACED);
            ViewBindingAdapter.setVisible(this.mboundView4, dBetItemStateLOADING);
            BetTextKt.setDate(this.titleView, betItemDateGetValueLongDateImplLongDate);
            TextViewBindingAdapter.setText(this.subtitleView, betItemDescription);
        }
        // Runs the included ticket info's pending bindings on every pass, even when nothing here
        // was dirty.
        executeBindingsOn(mboundView5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it in. The 0x3 mask in executeBindings covers this
            // bit, so the next pass rebinds every view. The include is invalidated as well.
            mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }
}
