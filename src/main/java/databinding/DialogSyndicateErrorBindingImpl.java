/*
 * Binds the syndicate error sheet in data-binding style, using dirty flags. mapBindings fills six
 * slots: the root and the two buttons come from their layout tags, and the icon, title and message
 * come from sViewsWithIds. setPresenter records the view model and marks it dirty. executeBindings
 * then sets or clears the two buttons' click listeners.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.res2.BR;
import app.syndicate.error.SyndicateErrorViewModel;
import app.ui.binding4.ToolbarBinding;

/**
 * fragment_error_syndicate (the cylalix mapper's dialog_syndicate_error), the syndicate error sheet: its icon, title,
 * message, the close button (presenter.emitPrimaryEvent()) and the action button (presenter.dispatchEvent(), which
 * retries or leaves by the error code). SyndicateErrorDialog sets the texts; BindingBottomSheet hands the view model in
 * under BR.viewModel.
 */
public class DialogSyndicateErrorBindingImpl extends ToolbarBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the bindings array. Slots 0 to 2 (the root, the close button
        // and the action button) are filled through layout tags, which the constructor then
        // clears.
        sViewsWithIds.put(cz.garrimex.loterie.R.id.syndicateErrorIcon, 3);
        sViewsWithIds.put(cz.garrimex.loterie.R.id.syndicateErrorTitle, 4);
        sViewsWithIds.put(cz.garrimex.loterie.R.id.syndicateErrorMessage, 5);
    }

    @NonNull
    private final View mboundView0;

    public DialogSyndicateErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogSyndicateErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the action button and slot 1 the close button, passed in the order the
        // superclass expects.
        super(bindingComponent, root, 0, (Button) bindings[2], (AppCompatImageButton) bindings[1],
                (AppCompatImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all flag. With it set, the next executeBindings rewires both buttons; it
            // also replaces the all-bits starting value of mDirtyFlags.
            mDirtyFlags = 0x2L;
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
            setPresenter((SyndicateErrorViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Takes the view model handed in under BR.viewModel. Setting 0x1 and calling requestRebind
     * schedules the listener update rather than doing it here.
     */
    public void setPresenter(@Nullable SyndicateErrorViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        final SyndicateErrorViewModel presenter = mPresenter;
        // 0x3 covers both flags, so a new presenter (0x1) or a full invalidation (0x2) rewires the
        // buttons. A null presenter clears both listeners, and the lambdas capture the presenter
        // read at bind time.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(presenter == null ? null : v -> presenter.dispatchEvent());
            this.closeButton.setOnClickListener(presenter == null ? null : v -> presenter.emitPrimaryEvent());
        }
    }

    // dirty flags: 0x1 presenter, 0x2 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
