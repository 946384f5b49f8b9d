/*
 * Binds a ConstraintLayout screen with two buttons and two texts to a LoadingViewModel, so that
 * clicks show or hide loading. The constructor maps five views, creates listeners for positions 1
 * and 2 that report to this object's onItemSelect, and marks a full rebind. executeBindings
 * attaches the listeners once per full rebind. The model is read from the field when each click
 * arrives, so replacing it needs no rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.BindingFlags;
import app.R;
import app.ui.select.ItemSelectListener;
import app.loading.LoadingViewModel;

public class ConstraintTextBinding extends ButtonTextBinding implements ItemSelectListener.ItemSelectCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 3 and 4 are found by id; the buttons and root are found through the layout
        // mapping.
        sViewsWithIds.put(R.id.continueButton, 3);
        sViewsWithIds.put(R.id.issuesTextView, 4);
    }

    /**
     * -1 sets every bit. Bit 0 marks a new model and bit 1 a full rebind, the only bit
     * executeBindings checks.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListenerFirst;
    private final View.OnClickListener clickListenerSecond;

    private final ConstraintLayout constraintLayout;
    public ConstraintTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. bindings[2] becomes buttonFirst and [1] becomes buttonSecond;
        // textFirst is [4] (issuesTextView) and textSecond is [3] (continueButton).
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        buttonFirst.setTag(null);
        buttonSecond.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        // Position 1 leads to showLoading and position 2 to hideLoading in onItemSelect.
        clickListenerFirst = new ItemSelectListener(this, 1);
        clickListenerSecond = new ItemSelectListener(this, 2);
        invalidateAll();
    }

    /**
     * Stores the model, sets bit 0, notifies and requests a rebind; no view reads from the model
     * during that pass.
     */
    public void setViewModel(LoadingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
       notifyPropertyChanged(BindingFlags.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemSelect(int position, View view) {
        // Positions other than 1 and 2 are ignored, and a click while the model is null has no
        // effect.
        switch (position) {
            case 1: {
                LoadingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showLoading();
                }
                break;
            }
            case 2: {
                LoadingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.hideLoading();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a concurrent setter's bits are kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 leads to rewiring. Flags equal to 1 after a bare setViewModel skip this
        // block.
        if ((dirtyFlags & 2) != 0) {
            // Crossed pairing: buttonFirst sends position 2 (hideLoading) and buttonSecond sends
            // position 1 (showLoading).
            this.buttonFirst.setOnClickListener(this.clickListenerSecond);
            this.buttonSecond.setOnClickListener(this.clickListenerFirst);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means pending, even bit 0 alone.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 1 alone.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BindingFlags.viewModel; another non-null type fails the cast.
        switch(variableId) {
            case BindingFlags.viewModel :
                setViewModel((LoadingViewModel) variable);
                return true;
        }
        return false;
    }
}
