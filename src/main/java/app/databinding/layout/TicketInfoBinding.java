/*
 * Wires the confirm button of a ticket layout to BravoVelViewModel.refresh through a single
 * ClickCallback. The public constructor collects 11 view slots with mapBindings and passes them to
 * TicketDetailBindingBase. It then clears the binding tags, creates the listener and calls
 * invalidateAll. The rebind that follows sees bit 0x2, and executeBindings attaches the listener.
 * Each later click reads the current viewModel and skips the call when it is null.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import lottery.BR;
import app.lottery.ViewIds;
import app.weltator.winningstable.BravoVelViewModel;

/**
 * Binds one confirm button to BravoVelViewModel.refresh. No other view receives data.
 */
public class TicketInfoBinding extends TicketDetailBindingBase implements callback.ClickCallback.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 2 to 10 are found by view id; slot 0 is the root and slot 1 the confirm button, both
     * filled from binding tags.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.headerImage, 2);
        VIEW_IDS.put(ViewIds.imageRight, 3);
        VIEW_IDS.put(ViewIds.imageLeft, 4);
        VIEW_IDS.put(ViewIds.imageCenter, 5);
        VIEW_IDS.put(ViewIds.amountText, 6);
        VIEW_IDS.put(ViewIds.titleText, 7);
        VIEW_IDS.put(ViewIds.subtitleText, 8);
        VIEW_IDS.put(ViewIds.barrier, 9);
        VIEW_IDS.put(ViewIds.resultList, 10);
    }
    
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener callbackConfirm;
    private long dirtyFlags = -1L;
    
    public TicketInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest slot index, 10.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private TicketInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: for example, imageRight is slot 3 but passed
        // sixth, and amountText is slot 6 but passed last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.callbackConfirm = new callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int bindingId, Object boundVariable, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            // A value that is not a BravoVelViewModel throws ClassCastException here.
            setViewModel((BravoVelViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(BravoVelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, yet executeBindings acts only on 0x2, so a new model triggers no view
            // update; refresh is looked up on the field at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // only one click source exists in this layout, so the id is not checked
    @Override
    public final void onClick(int sourceId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BravoVelViewModel viewModel = this.viewModel;



        // Reading the field once into a local keeps the check and the call on one instance; before
        // setViewModel runs, clicks do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only after invalidateAll; the listener instance never changes, so attaching it
        // again is harmless.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(this.callbackConfirm);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, dropping any pending 0x1 bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    
}
