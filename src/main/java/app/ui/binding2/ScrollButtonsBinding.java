/*
 * Binds a NestedScrollView screen with two buttons and two texts to a UserRestrictionsViewModel
 * and turns clicks into model calls. The constructor maps five views, creates listeners for
 * positions 1 and 2 that call this object's onItemSelect, and marks a full rebind. executeBindings
 * attaches the listeners, and each click reads the current model field, calling emitSignal or
 * loadRestrictionsLink. Setting the model only marks bit 0 and notifies.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.BindingFlags;
import app.R;
import app.ui.select.ItemSelectListener;
import app.restrictions.UserRestrictionsViewModel;

public class ScrollButtonsBinding extends TwoButtonTextBinding implements ItemSelectListener.ItemSelectCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the texts at indices 3 and 4 are found by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_second, 3);
        sViewsWithIds.put(R.id.text_first, 4);
    }

    /**
     * -1 sets every bit. Bit 0 marks a new model and bit 1 a full rebind; executeBindings checks
     * only bit 1.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListenerFirst;
    private final View.OnClickListener clickListenerSecond;

    private final NestedScrollView scrollView;
    public ScrollButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the scroll root, 1 and 2 are the buttons, and 3 and 4 are the texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScrollButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. bindings[1] and [2] are buttonPrimary and buttonSecondary;
        // textFirst is [4] and textSecond is [3].
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        buttonPrimary.setTag(null);
        buttonSecondary.setTag(null);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        setRootTag(root);
        // Position 2 is for buttonSecondary and position 1 for buttonPrimary, as wired in
        // executeBindings.
        clickListenerSecond = new ItemSelectListener(this, 2);
        clickListenerFirst = new ItemSelectListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets bit 0, notifies observers of the viewModel property and requests a rebind; no view is
     * updated from the model.
     */
    public void setViewModel(UserRestrictionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
       notifyPropertyChanged(BindingFlags.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemSelect(int position, View view) {
        // Any other position, or a null model, leaves the click without effect.
        switch (position) {
            case 1: {
                UserRestrictionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // buttonPrimary reaches this branch.
                    viewModel.emitSignal();
                }
                break;
            }
            case 2: {
                UserRestrictionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // buttonSecondary reaches this branch.
                    viewModel.loadRestrictionsLink();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so bits set during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind (value 2) wires the listeners; flags equal to 1 skip this block.
        if ((dirtyFlags & 2) != 0) {
            this.buttonPrimary.setOnClickListener(this.clickListenerFirst);
            this.buttonSecondary.setOnClickListener(this.clickListenerSecond);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never occur here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BindingFlags.viewModel; another non-null type fails the cast.
        switch(variableId) {
            case BindingFlags.viewModel :
                setViewModel((UserRestrictionsViewModel) variable);
                return true;
        }
        return false;
    }
}
