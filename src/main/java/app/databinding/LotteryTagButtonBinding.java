/*
 * Binds a DrawOlderResultsItem to a layout of a ConstraintLayout root and one Button. The item's
 * lottery tag drives the button's icon tint and text color, and together with the item's
 * appearance it drives the root's lottery image. setModel stores the item, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock and makes all three calls when either bit was set.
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
import app.draw3.DrawOlderResultsItem;
import app.view.GaldaVioKt;
import app.view.ViewStyleExtensionsKt;
import cz.garrimex.loterie.lottery.LotteryTag;

public class LotteryTagButtonBinding extends LotteryTagButtonBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    public LotteryTagButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the tagged views by index: 0 is the root ConstraintLayout and 1 the
        // Button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private LotteryTagButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(Button) bindings[1]
                );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
     * A nonzero value means a rebind is pending, which hasPendingBindings reports; the -1 start
     * value is replaced by 0x2 in the constructor.
     */
    private long dirtyFlags = -1L;

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false without changing state.
        if (BR.model == variableId) {
            setModel((DrawOlderResultsItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DrawOlderResultsItem model) {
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
        DrawOlderResultsItem model = this.model;
        LotteryTag modelLotteryTag = null;
        BetPosition modelDrawItemAppearance = null;
        // Mask 0x3 covers both bits, so either a new model (0x1) or invalidateAll (0x2) triggers
        // the reads; a null model leaves the tag and appearance null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.lotteryTag
                modelLotteryTag = model.getLotteryTag();
                // read model.drawItemAppearance
                modelDrawItemAppearance = model.getDrawItemAppearance();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three helpers get the same tag, and the image call also needs the appearance.
            GaldaVioKt.setLotteryIconTint(this.button, modelLotteryTag);
            TextViewBindingsKt.setLotteryTextColor(this.button, modelLotteryTag);
            ViewStyleExtensionsKt.loadLotteryImage(this.rootLayout, modelLotteryTag, modelDrawItemAppearance);
        }
    }
}
