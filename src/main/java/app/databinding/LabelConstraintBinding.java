/*
 * Binds a SubHeaderItem to a layout with a ConstraintLayout root and a TextView whose header text
 * and lottery text color come from the item's type and lottery tag. setVariable accepts the item
 * under the id app.res2.BR.item; setModel stores it, sets dirty bit 0x1, notifies BR.model and
 * schedules a rebind. executeBindings clears the bits under the lock and, if bit 0x1 or 0x2 was
 * set, applies both values; a null item passes nulls to both helpers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextViewBindingsKt;
import app.BR;
import app.layout.RowItemBase;
import app.layout.SubHeaderItem;
import app.view.TextViewExtensionsKt;
import cz.garrimex.loterie.lottery.LotteryTag;

public class LabelConstraintBinding extends LabelBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    public LabelConstraintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root ConstraintLayout and index 1 the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private LabelConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(TextView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 marks a new model and 0x2 a full invalidation; the constructor's invalidateAll
     * overwrites the -1 initial value.
     */
    private long dirtyFlags = -1L;

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the model untouched, so the caller knows this
        // binding has no such variable.
        if (app.res2.BR.item == variableId) {
            setModel((SubHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable SubHeaderItem model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubHeaderItem model = this.model;
        LotteryTag modelLotteryTag = null;
        RowItemBase modelType = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.lotteryTag
                modelLotteryTag = model.getLotteryTag();
                // read model.type
                modelType = model.getType();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Header text is set before the color, and both calls run together whenever either
            // dirty bit was set.
            TextViewExtensionsKt.setHeaderText(this.textView, modelType);
            TextViewBindingsKt.setLotteryTextColor(this.textView, modelLotteryTag);
        }
    }
}
