/*
 * Binds the share stepper to a summary model. setSummary stores the model, puts hold listeners on
 * the plus and minus buttons, marks the binding dirty and asks for a rebind. executeBindings then
 * registers four live values as local fields 0 to 3 and copies their current values into the
 * count, the ratio and the two buttons' enabled states. Any later change in a watched value goes
 * through onFieldChange, which marks the binding dirty again.
 */
package app.ui.binding4;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BindingVariables;
import app.resources3.R;
import app.viewmodel.base.PaymentSummaryModel;
import hold.touch.HoldTouchListener;

/**
 * The share stepper that the syndicate detail's purchase rows include (layouts layout_shares_control_solid and
 * layout_shares_control_outlined): the chosen share count and its part of all shares, more and fewer (a hold
 * repeats them), each enabled while the summary allows it. The summary's live values are watched as local fields.
 */
public class ShareControlBinding extends PriceOverlayViewModel {
    public final Button minusButton;
    public final Button plusButton;
    public final TextView countText;
    public final TextView ratioText;

    @Nullable
    private PaymentSummaryModel summary;
    private boolean dirty = true;

    public ShareControlBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 4 reserves the four local-field slots that executeBindings fills with the summary's
        // live values.
        super(bindingComponent, root, 4);
        minusButton = root.findViewById(R.id.shareMinusButton);
        plusButton = root.findViewById(R.id.sharePlusButton);
        countText = root.findViewById(R.id.shareCountText);
        ratioText = root.findViewById(R.id.shareRatioText);
        root.setTag(null);
        setRootTag(root);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setSummary(@Nullable PaymentSummaryModel summary) {
        this.summary = summary;
        // A null summary removes the touch listeners, so holding a button does nothing; otherwise
        // plus runs the primary callback and minus the secondary one.
        plusButton.setOnTouchListener(summary == null ? null : new HoldTouchListener(summary.getPrimaryCallback()));
        minusButton.setOnTouchListener(summary == null ? null : new HoldTouchListener(summary.getSecondaryCallback()));
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BindingVariables.summary);
        requestRebind();
    }

    @Override
    public void setListViewModel(@Nullable app.syndicate4.TypeAndShareViewModel listViewModel) {
        // Setting the list view model goes through setSummary, so it gets the same listeners,
        // dirty flag and rebind.
        setSummary(listViewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Every watched field counts as a change, and returning true lets the binding schedule a
        // rebind.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.summary == variableId) {
            setSummary((PaymentSummaryModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the values are read, so a change that arrives during this
            // pass sets it again and is not lost.
            dirty = false;
        }
        PaymentSummaryModel model = summary;
        // Without a summary, all four registrations are dropped and the stepper shows empty texts
        // with both buttons disabled.
        if (model == null) {
            updateLiveDataRegistration(0, null);
            updateLiveDataRegistration(1, null);
            updateLiveDataRegistration(2, null);
            updateLiveDataRegistration(3, null);
            countText.setText("");
            ratioText.setText("");
            plusButton.setEnabled(false);
            minusButton.setEnabled(false);
            return;
        }
        updateLiveDataRegistration(0, model.getMainLive());
        updateLiveDataRegistration(1, model.getMergedLive());
        updateLiveDataRegistration(2, model.getCombinedLive());
        updateLiveDataRegistration(3, model.getLargeCountLive());
        Integer count = model.getMainLive().getValue();
        Integer ratio = model.getMergedLive().getValue();
        countText.setText(count == null ? "" : String.valueOf(count));
        // For example, a count of 3 and a ratio of 25 show "3" and "25 %"; a null value shows an
        // empty text.
        ratioText.setText(ratio == null ? "" : ratio + " %");
        // A button is enabled only when its flag is exactly true, so a null value leaves it
        // disabled.
        plusButton.setEnabled(Boolean.TRUE.equals(model.getCombinedLive().getValue()));
        minusButton.setEnabled(Boolean.TRUE.equals(model.getLargeCountLive().getValue()));
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }
}
