/*
 * Shows an ad dialog whose title, message and link-button label follow the view model's
 * ticket-with-ad LiveData. Each rebind with a model registers that LiveData in observed slot 0. A
 * change comes back through onFieldChange, which raises the dirty bit so executeBindings runs
 * again. The two buttons call openAdLink and closeAd with the value current at the tap.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.loterie.selbelor.flow.escratchad.RalverexAdViewModel;
import app.res2.BR;

/**
 * dialog_ralverex_ad, the e-scratch ad dialog (RalverexAdDialog): the loaded ad's title and message, its link button (named by the
 * ad's call to action) and its close button, each handing the loaded ticket with its ad to the view model
 * set as {@code viewModel}.
 */
public class DialogRalverexAdBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final Button dismissButton;

    public final TextView titleText;

    public final TextView messageText;

    protected RalverexAdViewModel viewModel;

    public DialogRalverexAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots found by binding tag: the root, the two buttons, then the title and message
        // texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogRalverexAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the slot that updateLiveDataRegistration fills in
        // executeBindings.
        super(bindingComponent, root, 1);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        this.dismissButton = (Button) bindings[2];
        this.dismissButton.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[4];
        this.messageText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (RalverexAdViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0: the view model's loaded ticket with its ad.
        if (localFieldId != 0 || fieldId != app.branches.BR._all) {
            // Any other slot or field id is ignored, and returning false leaves the views as they
            // are.
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true makes the base class schedule a rebind now that the bit is raised.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        final RalverexAdViewModel model = viewModel;
        if (model == null) {
            return;
        }
        // Registering on every rebind keeps slot 0 on the current model's LiveData and replaces
        // one from an earlier model; the LiveData only delivers updates once a lifecycle owner is
        // set on the binding.
        updateLiveDataRegistration(0, model.getTicketWithAdEvent());
        RalverexAdViewModel.TicketWithAd loaded = model.getTicketWithAdEvent().getValue();
        // Before the ad has loaded the value is null, and the three texts keep their current text.
        if (loaded != null) {
            titleText.setText(loaded.getAd().getTitle());
            messageText.setText(loaded.getAd().getMessage());
            confirmButton.setText(loaded.getAd().getCta());
        }
        confirmButton.setOnClickListener(v -> {
            // The value is read at tap time, not taken from the bind, so a tap while it is null
            // calls nothing.
            if (model.getTicketWithAdEvent().getValue() != null) {
                model.openAdLink(model.getTicketWithAdEvent().getValue());
            }
        });
        dismissButton.setOnClickListener(v -> {
            if (model.getTicketWithAdEvent().getValue() != null) {
                model.closeAd(model.getTicketWithAdEvent().getValue());
            }
        });
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
