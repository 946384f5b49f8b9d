/*
 * Binds a layout of three buttons and a title to a LoadingViewModel. Each button gets a
 * ClickCallback that carries an id, and onClick maps that id to stopLoading, showLoading or
 * hideLoading on whichever listener is set when the click arrives. The private constructor takes
 * the views out of the array that mapBindings builds, creates the callbacks and calls
 * invalidateAll, whose flag makes the first executeBindings pass attach the click listeners.
 * Because the listener is read only at click time, replacing it through setListener or setVariable
 * needs no re-attaching.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cancel.LoadingViewModel;

import subscription2.BindingIds;
import subscription2.ViewIds;

import callback.ClickCallback;

public class ActionButtonsBindingImpl extends ActionButtonsBinding implements ClickCallback.Listener {


    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ViewIds.textId to array index 4, so mapBindings finds that view by id and the private
     * constructor reads it as titleView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.textId, 4);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    /**
     * Bit 1 marks a new listener and bit 2 a full invalidation; executeBindings acts only on bit
     * 2.
     */
    private long mDirtyFlags;

    public ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five array slots: index 0 is the root and indices 1 to 4 are the views taken by the
        // private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, because the binding registers no observable fields (the
        // base is built with localFieldCount 0).
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean b = true;
        // Only BindingIds.bindingId is accepted. Any other id returns false, which tells the
        // caller that this binding has no such variable.
        if (BindingIds.bindingId == variableId) {
            this.setListener(((LoadingViewModel) object));
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Stores the listener, sets dirty bit 1, notifies observers of bindingId and schedules a
     * rebind. Nothing has to be rebound for the new listener, because onClick reads the field each
     * time.
     */
    public void setListener(LoadingViewModel loadingViewModel) {
        this.listener = loadingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= (long) 1;
        }
        this.notifyPropertyChanged(BindingIds.bindingId);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Ids come from the constructor: 3 is on primaryButton, 2 on secondaryButton and 1 on
        // closeButton. A click that arrives while the listener is null does nothing.
        switch (callbackId) {
            case 3: {
                LoadingViewModel loadingViewModel = this.listener;

                if (loadingViewModel != null) {
                    loadingViewModel.stopLoading();
                }
                break;
            }
            case 2: {
                LoadingViewModel loadingViewModel = this.listener;
                if (loadingViewModel != null) {
                    loadingViewModel.showLoading();
                }
                break;
            }
            case 1: {
                LoadingViewModel loadingViewModel = this.listener;
                if (loadingViewModel != null) {
                    loadingViewModel.hideLoading();
                }
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so any bits set while this pass runs are
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 2 is set only by invalidateAll, and the constructor also starts at -1, so the click
        // listeners are attached on the first pass and again after each full invalidation.
        if ((dirtyFlags & (long) 2) != 0L) {
            this.primaryButton.setOnClickListener(this.mCallback3);
            this.secondaryButton.setOnClickListener(this.mCallback2);
            this.closeButton.setOnClickListener(this.mCallback1);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, which is the bit executeBindings checks before
            // attaching the click listeners.
            this.mDirtyFlags = (long) 2;
        }
        this.requestRebind();
    }

    private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Array indices from mapBindings: 3 is primaryButton, 2 secondaryButton, 1 closeButton, 4
        // titleView and 0 the root ConstraintLayout.
        super(bindingComponent, view, 0, (Button) objArr[3], (Button) objArr[2], (ImageButton) objArr[1], (TextView) objArr[4]);

        // All bits are set at first; invalidateAll below replaces this value with 2.
        this.mDirtyFlags = -1L;

        // Clears the tags that mapBindings used to find these views in the inflated layout.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.closeButton.setTag(null);

        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // The second argument is the id that ClickCallback passes back to onClick, which switches
        // on it.
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback1 = new ClickCallback(this, 1);

        // Schedules the first binding pass; the callbacks must already exist, because that pass
        // installs them.
        this.invalidateAll();
    }
}
