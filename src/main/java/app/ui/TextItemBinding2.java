/*
 * Binds a single TextView layout whose only variable is a SectionTitleItem. setItem stores the
 * item, but the binding pass writes nothing to the text view; executeBindings just clears the
 * dirty flags. hasPendingBindings therefore turns false after the first pass, which invalidateAll
 * schedules from the constructor.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.board.items.SectionTitleItem;
import app.resources.OffsetConstants;

public class TextItemBinding2 extends TextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIncludes;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        sparseIncludes = null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public TextItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIncludes));
    }

    private TextItemBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.dirtyFlags = -1L;
        this.textView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass; that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for itemId after storing the item; other ids return false.
        if (OffsetConstants.itemId == variableId) {
            setItem((SectionTitleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item only: no dirty bit is set and no rebind is requested, so hasPendingBindings
     * is not affected.
     */
    public void setItem(@Nullable SectionTitleItem item) {
        this.item = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock without reading item.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
