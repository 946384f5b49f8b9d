package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


/**
 * item_two_drawn_numbers, a row of the lottery detail's draw list (PrizeListAdapter, ViewHolderFactory): two labelled rows of drawn numbers. DrawnNumbersViewHolder fills them.
 */
public class ItemTwoDrawnNumbersBinding extends ViewDataBinding {

    @NonNull
    public final TextView textTwoDrawnLiFirstNumbers;

    @NonNull
    public final RecyclerView viewFirstDraw;

    @NonNull
    public final TextView textTwoDrawnLiSecondNumbers;

    @NonNull
    public final RecyclerView viewSecondDraw;

    public ItemTwoDrawnNumbersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemTwoDrawnNumbersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.textTwoDrawnLiFirstNumbers = (TextView) bindings[1];
        this.textTwoDrawnLiFirstNumbers.setTag(null);
        this.viewFirstDraw = (RecyclerView) bindings[2];
        this.viewFirstDraw.setTag(null);
        this.textTwoDrawnLiSecondNumbers = (TextView) bindings[3];
        this.textTwoDrawnLiSecondNumbers.setTag(null);
        this.viewSecondDraw = (RecyclerView) bindings[4];
        this.viewSecondDraw.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
