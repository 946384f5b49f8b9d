/*
 * Binds the dialog_bad_words layout to an EventViewModel. The root LinearLayout holds two buttons,
 * and each button's click goes through a PositionClickListener with source id 1 or 2 to
 * onItemClick, which fires the view model's first or second event. Dirty flags decide what
 * executeBindings redoes. Bit 0x2 means a full rebind, which attaches the click listeners. Bit 0x1
 * means a new view model, which needs no view work because clicks read mViewModel when they
 * happen.
 */
package kenticobinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.badwords.EventViewModel;
import app.click.PositionClickListener;
import app.res2.BR;

/**
 * Binding of dialog_bad_words: its two buttons fire the EventViewModel's first and second event.
 */
public class DialogBadWordsBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final Button buttonFirst;
    public final Button buttonSecond;
    @Nullable
    protected EventViewModel mViewModel;

    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public DialogBadWordsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the three bound views; index 0 is the root, and indexes 1 and 2 are
        // the first and second button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogBadWordsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonFirst = (Button) bindings[1];
        this.buttonFirst.setTag(null);
        this.buttonSecond = (Button) bindings[2];
        this.buttonSecond.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Sets the full-rebind flag, so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2 alone already makes executeBindings do all of
            // its work.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set, and executeBindings ignores it, so a new model
            // changes no view; the next click simply uses it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public EventViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen under one lock, so a flag set during binding stays for
            // the next rebind instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonFirst.setOnClickListener(mCallback1);
            this.buttonSecond.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Clicks while no view model is set are dropped.
        final EventViewModel ViewModel = this.mViewModel;
        if (ViewModel == null) {
            return;
        }
        // Any source id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                ViewModel.fireFirstEvent();
                break;
            }
            case 2: {
                ViewModel.fireSecondEvent();
                break;
            }
        }
    }
}
