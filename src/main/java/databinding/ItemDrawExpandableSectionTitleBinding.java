/*
 * Holds the title text and arrow image of a collapsible prize-table row. The binding writes
 * neither, so its bind pass only clears a dirty bit and the holder's settings remain.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * item_draw_expandable_section_title, a row of the lottery detail's draw list (PrizeListAdapter, ViewHolderFactory): the title of the prize table that opens and closes, and its
 * arrow. StatusViewHolder sets both.
 */
public class ItemDrawExpandableSectionTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ImageView imageArrow;

    public ItemDrawExpandableSectionTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 textTitle and 2 imageArrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemDrawExpandableSectionTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.textTitle = (TextView) bindings[1];
        this.textTitle.setTag(null);
        this.imageArrow = (ImageView) bindings[2];
        // Clears the tag that mapBindings used to locate the arrow.
        this.imageArrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One flag bit, 0x1; hasPendingBindings stays true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views, so the title and arrow keep whatever state the holder
            // last gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
