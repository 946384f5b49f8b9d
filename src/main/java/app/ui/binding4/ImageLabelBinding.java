/*
 * Binds an action box with an icon, a title, a subtitle and a divider inside a ConstraintLayout
 * root. The one value it writes is the divider background, applied when the full-rebind bit 0x2 is
 * set by invalidateAll. setViewModel stores the item without marking a bit or requesting a rebind,
 * so a new model alone changes nothing on screen. Bits are swapped out under the object lock in
 * executeBindings.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items.SuccessfulActionBoxItem;
import app.resources3.BR;
import app.resources3.R;

public class ImageLabelBinding extends ImageTextBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.actionBoxIcon, 2);
        viewsWithIds.put(R.id.actionBoxSubtitle, 3);
        // Slots 2 to 4 come from these ids; slot 1 is the tagged divider and slot 0 the root.
        viewsWithIds.put(R.id.actionBoxTitle, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;


    public ImageLabelBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: root, divider and the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ImageLabelBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 is the icon, 4 the title, 3 the subtitle and 1 the divider, following the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags of the root and the divider once mapped.
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SuccessfulActionBoxItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final SuccessfulActionBoxItem ViewModel) {
        // Stores the reference only; the dirty bits and rebind state are untouched.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int dividerBackground = 0;

        // In this class 0x2 is set only by invalidateAll, so the divider background is applied at
        // construction and on each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            dividerBackground = R.drawable.divider_background;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.binding3.ViewBindingAdapter.setBackgroundRes(this.dividerView, dividerBackground);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
