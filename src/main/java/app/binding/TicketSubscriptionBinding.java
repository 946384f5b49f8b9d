/*
 * Binds a subscription screen to a DrataTixViewModel through two observed LiveData values, the
 * overview in slot 0 and the ticket in slot 1, plus cancel and confirm buttons. The dirty bits
 * split the work: 0x1 means the overview changed, 0x2 the ticket changed, 0x4 the view model was
 * replaced, and 0x8 a full rebind. executeBindings re-registers each LiveData whenever its mask
 * matches, reads its current value and updates only the views whose mask matched. Clicks go
 * through PositionClickListener ids to onItemClick, which reads the view model at click time.
 */
package app.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dratatix.DrataTixViewModel;
import app.click.PositionClickListener;
import app.navigation3.LayoutOffsets;
import app.navigation3.StringIds;
import app.navigation3.ViewIds;
import app.ticket.TicketTag;
import cz.garrimex.loterie.ticket.Ticket;
import ui.format.BetTextKt;

/**
 * Binds a DrataTixViewModel. The title follows the ticket's subscription end draw date, the
 * prize summary follows the overview, and both buttons report clicks to onItemClick by source id.
 */
public class TicketSubscriptionBinding extends DrataTixBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by view id, into slot 5; the root, the texts and the buttons
        // come from binding tags.
        sViewsWithIds.put(ViewIds.subscriptionImage, 5);
    }

    private final NestedScrollView scrollRoot;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts at -1 so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TicketSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TicketSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two LiveData observer slots used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2,
            (Button) bindings[4], (Button) bindings[3],(AppCompatImageView) bindings[5], (TextView) bindings[1],(TextView) bindings[2]
        );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.titleText.setTag(null);
        this.prizeSummaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        // Source 2 goes to mCallback1 and source 1 to mCallback2, which executeBindings attaches
        // to cancel and confirm respectively.
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone passes the 0xd, 0xe and 0xf masks, so a full rebind recomputes both texts
            // and also attaches the listeners.
            mDirtyFlags = 8;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a value that is not a DrataTixViewModel throws
        // ClassCastException.
        if (LayoutOffsets.viewModel == variableId) {
            setViewModel((DrataTixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DrataTixViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks 0x4, which passes both 0xd and 0xe, so the next rebind re-reads and
            // re-registers both LiveData from the new view model. 0x8 stays unset, so the
            // listeners are left as they are.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(LayoutOffsets.viewModel);
        super.requestRebind();
    }

    private boolean onChangeViewModelOverview(androidx.lifecycle.MutableLiveData ViewModelOverview, int fieldId) {
        // LiveData changes report the _all field id. Returning true makes the base class request a
        // rebind with 0x1 now set.
        if (fieldId == LayoutOffsets._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData ViewModelDate, int fieldId) {
        // Works like the overview handler but marks 0x2, which only the 0xe title path and the
        // outer 0xf check test.
        if (fieldId == LayoutOffsets._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument of updateLiveDataRegistration in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverview((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrataTixViewModel ViewModel = this.viewModel;
        String titleTextArgument = null;
        LiveData<Ticket> ViewModelDate = null;
        boolean viewModelDateEShouldClause = false;
        LiveData<TicketTag> ViewModelOverview = null;
        TicketTag viewModelOverviewE = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: an overview change, a new view model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.overview
                        ViewModelOverview = ViewModel.getOverview();
                    }
                    // Passing null when there is no view model drops the old observer, so a
                    // discarded view model's overview stops triggering rebinds.
                    updateLiveDataRegistration(0, ViewModelOverview);


                if (ViewModelOverview != null) {
                    // read ViewModel.overview.value
                    viewModelOverviewE = ViewModelOverview.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8. For example, a ticket update sets only 0x2, so 0x2 & 0xd is
            // 0: the prize summary is left alone while the title is recomputed here.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.ticket
                        ViewModelDate = ViewModel.getTicket();
                    }
                    // Re-registering on each new view model moves the slot 1 observer to that view
                    // model's ticket LiveData.
                    updateLiveDataRegistration(1, ViewModelDate);


                Object viewModelDateESubscriptionEndDrawDate = null;
                if (ViewModelDate != null) {
                    // read ViewModel.ticket.value
                    Ticket viewModelDateE = ViewModelDate.getValue();

                    if (viewModelDateE != null) {
                        // read ViewModel.ticket.value.subscriptionEndDrawDate
                        viewModelDateESubscriptionEndDrawDate = viewModelDateE.getSubscriptionEndDrawDate();
                    }
                }
                // a missing ticket counts as having no end draw date
                viewModelDateEShouldClause = (viewModelDateESubscriptionEndDrawDate == null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDateEShouldClause) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // The string is chosen only by whether an end draw date exists; the date value
                    // itself is not put into the text.
                    titleTextArgument = ((viewModelDateEShouldClause) ? (titleText.getResources().getString(StringIds.subscriptionWithoutEndDate)) : (titleText.getResources().getString(StringIds.subscriptionWithEndDate)));
            }
        }
        // Listeners are attached only on a full rebind. They hold this binding, so replacing the
        // view model needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextArgument);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A missing view model, overview or overview value passes null to setPrizeSummary.
            BetTextKt.setPrizeSummary(this.prizeSummaryText, viewModelOverviewE);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read once. While no view model is set both buttons do nothing, and ids other than 1 and
        // 2 are ignored.
        final DrataTixViewModel ViewModel = this.viewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            switch(sourceId) {
                case 1: {
                    ViewModel.onConfirmClicked();
                    break;
                }
                case 2: {
                    ViewModel.onCancelClicked();
                    break;
                }
            }
        }
    }
}
