/*
 * Exposes the special prizes' pager views, two buttons and two page texts, for code outside the
 * binding to set. The binding has no variable, and its rebind only clears the dirty flag. It also
 * serves as an included layout, so a containing binding can invalidate it and run its rebind.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * layout_special_prize_paging_controls, the pager of the special prizes (included by the prize paging rows):
 * previous and next buttons, current and total page. bindSpecialPrize sets them.
 */
public class LayoutSpecialPrizePagingControlsBinding extends ViewDataBinding {

    @NonNull
    public final Button previousButton;

    @NonNull
    public final TextView currentPage;

    @NonNull
    public final TextView totalPage;

    @NonNull
    public final Button nextButton;

    public LayoutSpecialPrizePagingControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views fill slots 0 to 4: the root, the previous button, the current page,
        // the total page and the next button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LayoutSpecialPrizePagingControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.previousButton = (Button) bindings[1];
        this.previousButton.setTag(null);
        this.currentPage = (TextView) bindings[2];
        this.currentPage.setTag(null);
        this.totalPage = (TextView) bindings[3];
        this.totalPage.setTag(null);
        this.nextButton = (Button) bindings[4];
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is called from the constructor and from a containing binding's invalidateAll;
            // it only marks this binding dirty.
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
        // No variable belongs to this layout, so the pager is driven entirely through the public
        // view fields.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
