/*
 * Toggles between a button and a progress bar inside a frame, driven by a NextPageItem's progress
 * flag. setButtonState stores the item, sets bit 0x1, notifies observers of BR.model and requests
 * a rebind; invalidateAll sets bit 0x2. executeBindings swaps out the flags under the lock and
 * reads getProgress once. It then gives the progress bar that visibility and the button the
 * opposite one.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.ViewBindingAdapter;
import app.BR;
import app.model.compare.NextPageItem;

public class ProgressButtonBindingImpl extends ProgressButtonBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final FrameLayout frame;
    @NonNull
    private final ProgressBar progress;
    private long mDirtyFlags = -1L;

    public ProgressButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the frame root, 1 the button and 2 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ProgressButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]);
        actionButton.setTag(null);
        frame = (FrameLayout) bindings[0];
        frame.setTag(null);
        progress = (ProgressBar) bindings[2];
        progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setButtonState((NextPageItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setButtonState(@Nullable NextPageItem ViewModel) {
        this.buttonState = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // These defaults cover a missing item: with a null buttonState the progress flag stays
        // false and the button is made visible.
        boolean progressFlag = false;
        boolean buttonVisible = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NextPageItem viewModel = buttonState;
        // Mask 0x3 covers both the setter bit and the invalidateAll bit. For example,
        // getProgress() returning true gives progressFlag true and buttonVisible false, so the
        // progress bar shows and the button hides.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                progressFlag = viewModel.getProgress();
            }
            buttonVisible = !progressFlag;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setVisible(this.actionButton, buttonVisible);
            ViewBindingAdapter.setVisible(this.progress, progressFlag);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces the visibility pair to be applied on the next pass even when no item
            // has been set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
