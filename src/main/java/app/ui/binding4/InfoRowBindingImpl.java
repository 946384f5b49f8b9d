/*
 * Binds an info row whose only bound expression is a fixed divider background. invalidateAll sets
 * bit 0x2, requestRebind schedules executeBindings, and that pass applies the drawable to the
 * divider through ViewBindingAdapter. The SpacerItem set under BR.model is stored without marking
 * anything dirty, so on its own it never causes a rebind. The icon, label and value views are only
 * located and exposed through the base class.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.ViewBindingAdapter;
import app.BR;
import app.R;
import app.items.SpacerItem;

public class InfoRowBindingImpl extends InfoRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view IDs to binding slots: 2 for the icon, 3 for the value text and 4 for the label
     * text. Slots 0 and 1 hold the root ConstraintLayout and the divider.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.infoIcon,      2);
        viewsWithIds.put(R.id.infoValueText, 3);
        viewsWithIds.put(R.id.infoLabelText, 4);
    }
    @NonNull
    private final ConstraintLayout layout;
    private long mDirtyFlags = -1L;

    public InfoRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private InfoRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the label comes from slot 4 and the
        // value from slot 3, not in slot order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[1]);
        layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        // The tags that located the root and divider during mapping are cleared once both views
        // are held.
        divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setInfo((SpacerItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setInfo(@Nullable SpacerItem ViewModel) {
        this.info = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int numberDrawable = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 from invalidateAll leads here, so the background is set after construction
        // and after each full invalidation. Otherwise numberDrawable stays 0 and is not applied.
        if ((dirtyFlags & 0x2L) != 0) {
            numberDrawable = R.drawable.dividerBackground;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, numberDrawable);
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
            // Bit 0x2 is the only bit executeBindings tests.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
