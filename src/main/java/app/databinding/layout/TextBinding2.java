/*
 * Locates one text view by id, along with the root layout, and stores a BraraDexResults model
 * given through setVariable or setViewModel. The setter records the model without setting a dirty
 * bit or requesting a rebind. executeBindings only clears the flags, so setting a model writes
 * nothing to the text view. invalidateAll sets bit 2, the one bit that marks a pending pass after
 * construction.
 */
package app.databinding.layout;

import app.lottery.SelectionBounds;
import app.lottery.ViewIds;
import app.links.BraraDexResults;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextBinding2 extends TextBindingBase2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the text view handed to TextBindingBase2, and slot 0 is the root layout.
        sViewsWithIds.put(ViewIds.olderResultsText, 1);
    }

    public TextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size for slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only SelectionBounds.secondStart is accepted; a value of another type than
        // BraraDexResults throws ClassCastException at the cast.
        if (SelectionBounds.secondStart == variableId) {
            this.setViewModel((BraraDexResults) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(@Nullable BraraDexResults viewModel) {
        this.viewModel = viewModel;
    }


    private TextBinding2(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // -1 marks every bit until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings false until the next invalidateAll; no
        // view is written.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

}
