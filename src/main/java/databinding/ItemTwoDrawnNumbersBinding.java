/*
 * Binds a draw-list row that has two rows of drawn numbers. setViewModel, also reached through
 * setVariable under BR.viewModel, stores a TwoDrawnNumbersItem and marks the binding dirty. The
 * next rebind styles the root and both labels from the item's lottery tag. This binding never
 * fills the two RecyclerViews; it only exposes them. The single dirty bit is shared by the
 * constructor, invalidateAll and setViewModel, and it is read and cleared under the binding's
 * lock.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.TextViewBindingsKt;
import app.draw3.TwoDrawnNumbersItem;
import app.results.di.BR;
import app.view.ViewStyleExtensionsKt;


/**
 * item_two_drawn_numbers, a row of the lottery detail's draw list (PrizeListAdapter, ViewHolderFactory): two labelled rows of drawn numbers. DrawnNumbersViewHolder fills them.
 */
public class ItemTwoDrawnNumbersBinding extends ViewDataBinding {

    @NonNull
    private final View rootLayout;

    @Nullable
    private TwoDrawnNumbersItem viewModel;

    @NonNull
    public final TextView textTwoDrawnLiFirstNumbers;

    @NonNull
    public final RecyclerView viewFirstDraw;

    @NonNull
    public final TextView textTwoDrawnLiSecondNumbers;

    @NonNull
    public final RecyclerView viewSecondDraw;

    public ItemTwoDrawnNumbersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views map to slots 0 to 4: the root, the first label, the first list, the
        // second label and the second list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemTwoDrawnNumbersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        // Each view's binding tag is cleared once the view is captured; setRootTag then records
        // this binding on the root.
        this.rootLayout.setTag(null);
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
        if (BR.viewModel == variableId) {
            // Any other type set in this slot throws ClassCastException.
            setViewModel((TwoDrawnNumbersItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TwoDrawnNumbersItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared before any view work, so a setViewModel during
            // binding sets the bit again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        // A part of the draw's card, as its other rows (ConstraintTextBinding): the lottery's picture behind
        // it, rounded by the row's place in the card, and its words in the lottery's text colour.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            // A null view model skips the whole block, so the views keep whatever the previous
            // item set, while the flag is still cleared.
            ViewStyleExtensionsKt.loadLotteryImage(rootLayout, viewModel.getLotteryTag(), viewModel.getDrawItemAppearance());
            TextViewBindingsKt.setLotteryTextColor(textTwoDrawnLiFirstNumbers, viewModel.getLotteryTag());
            TextViewBindingsKt.setLotteryTextColor(textTwoDrawnLiSecondNumbers, viewModel.getLotteryTag());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
