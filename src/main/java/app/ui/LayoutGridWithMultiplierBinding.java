/*
 * Binds the include with the multiplier and prize texts: mapBindings finds them by view id through
 * sViewsWithIds, and the constructor hands them to LotteryInfoBinding, which holds them as public
 * fields. The binding takes no variable and its pass only clears its dirty bit, so the texts
 * change only when code writes them.
 */
package app.ui;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

/**
 * layout_grid_with_multiplier: two texts looked up by id. The binding has no variable; the
 * fragment sets the texts.
 */
public class LayoutGridWithMultiplierBinding extends LotteryInfoBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values 1 and 2 are the slots mapBindings fills with the two texts, the same indices
        // the private constructor casts.
        sViewsWithIds.put(ViewIds.multiplierText, 1);
        sViewsWithIds.put(ViewIds.prizeText, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutGridWithMultiplierBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two texts; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /** The ticketui mapper hands its root views as an array; this layout has one. */
    public LayoutGridWithMultiplierBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Only roots[0] is used; an empty array throws ArrayIndexOutOfBoundsException.
        this(bindingComponent, roots[0]);
    }

    private LayoutGridWithMultiplierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts are cast inside the super call because Java requires that call to come first.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
