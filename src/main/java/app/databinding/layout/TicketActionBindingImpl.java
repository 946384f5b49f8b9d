/*
 * Binds the ticket action layout to a TicketActionHandler. The first executeBindings pass,
 * triggered by invalidateAll in the constructor, attaches two click listeners and fills the title
 * with link text from a string resource. Each listener carries its own id into onClick, which
 * calls primaryAction or secondaryAction on the handler set at that moment. Flags are swapped out
 * under the instance lock, so a bit raised during a pass is kept for the next one.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.TextViewBindings;
import callback.ClickCallback;
import app.lottery.SelectionBounds;
import app.lottery.StringIds;
import app.lottery.ViewIds;
import app.ticket.TicketActionHandler;

public class TicketActionBindingImpl extends TicketActionBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Only the subtitle is found by id, into slot 4; slots 1 to 3 are the buttons and the
        // title.
        sViewsWithIds.put(ViewIds.subtitle, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallbackTwo;
    private final View.OnClickListener mCallbackOne;

    public TicketActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are five slots: root at 0, primary button at 1, title at 2, secondary button at 3
        // and subtitle at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TicketActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackTwo = new ClickCallback(this, 2);
        // executeBindings puts id 1 on the primary button and id 2 on the secondary button, and
        // onClick's switch relies on that pairing.
        mCallbackOne = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only the static bindings, so the next pass re-attaches the listeners and
                // resets the title.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This is the one variable id this binding accepts; any other id returns false.
        if (SelectionBounds.maxEnd == variableId) {
            setViewModel((TicketActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TicketActionHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests. No view needs updating, because
            // onClick reads this.viewModel when each click happens.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(SelectionBounds.maxEnd);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // The field is read once, so the null check and the call see the same handler.
                // With no handler set, the click does nothing.
                TicketActionHandler viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.primaryAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                TicketActionHandler viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.secondaryAction();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(this.mCallbackOne);
            this.secondaryButton.setOnClickListener(this.mCallbackTwo);
            // The text comes from a string resource resolved through the view's own Resources, not
            // from the handler, so setting it on the static pass is enough.
            TextViewBindings.setLinkText(this.titleText, this.titleText.getResources().getString(StringIds.actionTitle), false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): static bindings
    flag mapping end*/
}
