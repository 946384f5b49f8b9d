/*
 * Binds a DrawStatisticsItem to a layout of a ConstraintLayout root and one Button, so that the
 * button's text color and the root's lottery image follow the item's lottery tag and appearance.
 * setModel stores the item, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings then copies and clears the bits under the lock, reads the tag
 * and appearance, and passes them to the two view helpers. A null model reaches the helpers as two
 * nulls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextViewBindingsKt;
import app.BR;
import app.draw3.BetPosition;
import app.draw3.DrawStatisticsItem;
import app.view.ViewStyleExtensionsKt;
import cz.garrimex.loterie.lottery.LotteryTag;

public class ButtonConstraintBinding extends ButtonBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ButtonConstraintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the tagged views by index: 0 is the root ConstraintLayout and 1 the
        // Button, the order in which the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private ButtonConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(Button) bindings[1]
                );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links this binding to the root view, then invalidateAll schedules the first
        // full bind rather than running it at once.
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
     * Bit 0x1 marks a new model, bit 0x2 a full invalidation, and zero means nothing is pending;
     * the constructor's invalidateAll replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DrawStatisticsItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DrawStatisticsItem model) {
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
        DrawStatisticsItem model = this.model;
        LotteryTag modelLotteryTag = null;
        BetPosition modelDrawItemAppearance = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.lotteryTag
                modelLotteryTag = model.getLotteryTag();
                // read model.drawItemAppearance
                modelDrawItemAppearance = model.getDrawItemAppearance();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingsKt.setLotteryTextColor(this.button, modelLotteryTag);
            ViewStyleExtensionsKt.loadLotteryImage(this.rootLayout, modelLotteryTag, modelDrawItemAppearance);
        }
    }
}
