/*
 * Binds a NestedScrollView screen with two buttons and an image to a BonusViewModel and turns
 * clicks into model calls. The constructor maps four views, creates listeners for positions 1 and
 * 2 that report to this object's onItemSelect, and marks a full rebind. executeBindings attaches
 * them. Each click reads the model field at that moment and calls handleState or refresh. Setting
 * the model only sets bit 0 and notifies.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.BindingFlags;
import app.R;
import app.bonus.BonusViewModel;
import app.ui.select.ItemSelectListener;

public class ScrollImageBinding extends ButtonImageBinding implements ItemSelectListener.ItemSelectCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the image at index 3 is found by id; the root and the buttons come from the layout
        // mapping.
        sViewsWithIds.put(R.id.imageView, 3);
    }

    /**
     * -1 sets every bit. Bit 0 marks a new model and bit 1 a full rebind; only bit 1 is checked.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListenerFirst;
    private final View.OnClickListener clickListenerSecond;

    private final NestedScrollView scrollView;
    public ScrollImageBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the scroll root, 1 and 2 are the buttons, and 3 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScrollImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. bindings[1] becomes buttonPrimary and [2] buttonSecondary.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (AppCompatImageView) bindings[3]);
        buttonPrimary.setTag(null);
        buttonSecondary.setTag(null);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        setRootTag(root);
        // Position 2 is for buttonSecondary and position 1 for buttonPrimary.
        clickListenerSecond = new ItemSelectListener(this, 2);
        clickListenerFirst = new ItemSelectListener(this, 1);
        invalidateAll();
    }

    /**
     * Stores the model, sets bit 0, notifies and requests a rebind; the image and buttons are not
     * updated from the model.
     */
    public void setViewModel(BonusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
       notifyPropertyChanged(BindingFlags.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemSelect(int position, View view) {
        // Positions outside 1 and 2, or a null model, make the click a no-op.
        switch (position) {
            case 1: {
                BonusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.handleState();
                }
                break;
            }
            case 2: {
                BonusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refresh();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so concurrent changes are kept for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 (value 2) rewires the listeners; flags equal to 1 after setViewModel skip
        // this block.
        if ((dirtyFlags & 2) != 0) {
            // buttonPrimary leads to handleState and buttonSecondary to refresh.
            this.buttonPrimary.setOnClickListener(this.clickListenerFirst);
            this.buttonSecondary.setOnClickListener(this.clickListenerSecond);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 1 alone.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is nothing to rebind on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BindingFlags.viewModel; another non-null type fails the cast.
        switch(variableId) {
            case BindingFlags.viewModel :
                setViewModel((BonusViewModel) variable);
                return true;
        }
        return false;
    }
}
