/*
 * Binds a syndicate card from two values that are set separately: the syndicate summary fills the
 * first line and the ticket text fills the second. Each setter stores its value in the base
 * class's field, raises its own dirty bit, notifies property observers and asks for a rebind. The
 * pass then rewrites only the lines whose inputs changed, and a full invalidate uses a third bit
 * that selects both lines.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.format.SyndicateTicketText;
import app.resources3.BR;
import app.ui.binding.TicketCardBinding;
import syndicate6.SyndicateSummary;

/**
 * item_my_syndicate, one card of the my-syndicates list (ItemAdapter sets both variables): the syndicate's title and
 * first draw date, then its lottery, size and shares.
 */
public class ItemMySyndicateBindingImpl extends TicketCardBinding {

    @NonNull
    private final View mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemMySyndicateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root at index 0 and the two text lines at indices 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemMySyndicateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone matches both masks in executeBindings, so a full invalidate redraws both
            // lines even before either value is set.
            mDirtyFlags = 0x4L;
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
        if (variableId == BR.summary) {
            setSummary((SyndicateTicketText) variable);
            return true;
        }
        if (variableId == BR.syndicateSummary) {
            setSyndicateSummary((SyndicateSummary) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSummary(@Nullable SyndicateTicketText Summary) {
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on the binding for this property are told at once, while the text
        // itself changes only on the next pass.
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    public void setSyndicateSummary(@Nullable SyndicateSummary SyndicateSummary) {
        this.syndicateSummary = SyndicateSummary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.syndicateSummary);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SyndicateTicketText text = summary;
        final SyndicateSummary card = syndicateSummary;
        // 0x6 is the syndicateSummary bit or the full bit. For example, after only setSummary the
        // flags are 0x1, and 0x1 & 0x6 is 0, so this line is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null syndicate summary clears the line.
            this.mboundView1.setText(card == null ? null : card.getTitleText() + ", " + card.getDateText());
        }
        // 0x5 is the summary bit or the full bit, so this line depends only on the ticket text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setText(text == null ? null
                    : text.getLotteryName() + ", " + text.getSizeLabel() + ", " + text.getQuantityText());
        }
    }

    // dirty flags: 0x1 summary, 0x2 syndicateSummary, 0x4 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
