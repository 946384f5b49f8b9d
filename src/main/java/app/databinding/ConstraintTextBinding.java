/*
 * Pairs a DrawSectionTitleItem with a layout of a ConstraintLayout root and one TextView. setModel
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each schedules executeBindings, which
 * copies and clears the bits under the lock before touching views. Each pass reads the lottery tag
 * and appearance from the model, then reads two margin dimensions from the TextView's resources,
 * and hands them to the view-style helpers.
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

import app.BR;
import app.draw3.BetPosition;
import app.draw3.DrawSectionTitleItem;
import app.res2.DimenIds;
import app.view.ViewStyleExtensionsKt;
import cz.garrimex.loterie.lottery.LotteryTag;

/**
 * Binds a DrawSectionTitleItem: a lottery image on the root layout, and a bottom margin on the
 * TextView chosen by its appearance.
 */
public class ConstraintTextBinding extends TextBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ConstraintTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(TextView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both views have their layout tags cleared once they are held in fields; setRootTag then
        // links this binding to root, and invalidateAll queues the first bind.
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
     * 0x1 means the model changed and 0x2 means everything is invalid; the -1 initializer is
     * overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DrawSectionTitleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DrawSectionTitleItem model) {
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
        // Copying and zeroing the flags in one locked step means that a setModel arriving during
        // this pass sets a fresh bit and triggers its own rebind, instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DrawSectionTitleItem model = this.model;
        LotteryTag modelLotteryTag = null;
        BetPosition modelDrawItemAppearance = null;
        float modelDrawItemAppearanceTextSizes = 0;
        float modelDrawItemAppearanceTextSizes2 = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.lotteryTag
                modelLotteryTag = model.getLotteryTag();
                // read model.drawItemAppearance
                modelDrawItemAppearance = model.getDrawItemAppearance();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewStyleExtensionsKt.loadLotteryImage(this.rootLayout, modelLotteryTag, modelDrawItemAppearance);
        }
        // The two dimensions don't depend on the model, so they are read on every dirty pass, even
        // with a null model; getDimension returns pixels as a float.
        if ((dirtyFlags & 0x3L) != 0) {
            // read textView.getResources()
            android.content.res.Resources textViewResources = textView.getResources();
            // read textView.getResources().getDimension(DimenIds.bottomMarginPrimary)
            modelDrawItemAppearanceTextSizes = textViewResources.getDimension(DimenIds.bottomMarginPrimary);
            // read textView.getResources()
            android.content.res.Resources textViewResources2 = textView.getResources();
            // read textView.getResources().getDimension(DimenIds.bottomMarginSecondary)
            modelDrawItemAppearanceTextSizes2 = textViewResources2.getDimension(DimenIds.bottomMarginSecondary);

            // With a null model the appearance is null, so the helper receives null along with
            // both candidate margins.
            ViewStyleExtensionsKt.setBottomMarginByAppearance(this.textView, modelDrawItemAppearance, modelDrawItemAppearanceTextSizes, modelDrawItemAppearanceTextSizes2);
        }
    }
}
