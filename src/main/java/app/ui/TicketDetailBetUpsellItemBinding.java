/*
 * Finds the upsell row's root, text, fill-in button and progress bar through mapBindings, clears
 * their tags and stores this binding on the root. No variable is accepted and executeBindings only
 * clears the dirty bits, so showing the button or the progress is left to code that holds these
 * public fields.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The upsell row (item_ticket_detail_bet_upsell): its text, the fill-in button and the progress
 * that replaces the button while the boards are filled.
 */
public class TicketDetailBetUpsellItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView upsellText;
    @NonNull
    public final Button buttonUpsellFillInRandomly;
    @NonNull
    public final ProgressBar progressUpsell;
    private long mDirtyFlags = -1;

    public TicketDetailBetUpsellItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 gives the root at index 0, then the text, the button and the progress at 1,
        // 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private TicketDetailBetUpsellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.upsellText = (TextView) bindings[1];
        this.buttonUpsellFillInRandomly = (Button) bindings[2];
        this.progressUpsell = (ProgressBar) bindings[3];
        // Tags are cleared after all the casts; each clear touches only its own view, so the order
        // does not matter.
        this.upsellText.setTag(null);
        this.buttonUpsellFillInRandomly.setTag(null);
        this.progressUpsell.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that invalidateAll and executeBindings also take.
            return mDirtyFlags != 0;
        }
    }

    /** The layout declares no variable: the adapter's holder fills the views. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
