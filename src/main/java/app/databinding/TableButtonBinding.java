/*
 * Binds a DrawTableOfResultsItem to a layout of a ConstraintLayout root and one Button. The
 * button's text comes from one of two string resources, picked by whether the item's title equals
 * DisplayMode.TABLE. The lottery tag sets the icon tint and text color, and together with the
 * appearance it sets the root's lottery image. setModel sets dirty bit 0x1 and invalidateAll sets
 * bit 0x2; each schedules executeBindings, which copies and clears the bits under the lock before
 * reading the item.
 */
package app.databinding;


import androidx.databinding.adapters.TextViewBindingAdapter;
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
import app.results.di.StringRes;
import app.draw3.BetPosition;
import app.draw3.DisplayMode;
import app.draw3.DrawTableOfResultsItem;
import app.view.GaldaVioKt;
import app.view.ViewStyleExtensionsKt;
import cz.garrimex.loterie.lottery.LotteryTag;

public class TableButtonBinding extends ActionBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    public TableButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 of the mapped views is the root ConstraintLayout and index 1 the Button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private TableButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
     * 0x1 means a new model and 0x2 a full invalidation; the constructor's invalidateAll
     * overwrites the -1 start value.
     */
    private long dirtyFlags = -1L;

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DrawTableOfResultsItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DrawTableOfResultsItem model) {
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
        String modelStringBtnTable = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DrawTableOfResultsItem model = this.model;
        // This stays false for a null model or a null title, which selects the other-mode text.
        boolean modelTitleItemEqualsDisplayModeTABLE = false;
        LotteryTag modelLotteryTag = null;
        DisplayMode modelTitle = null;
        BetPosition modelDrawItemAppearance = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.drawItemAppearance
                modelDrawItemAppearance = model.getDrawItemAppearance();
                // read model.title.equals(DisplayMode.TABLE)
                if (model != null) {
                    modelTitle = model.getTitle();
                }
                // equals is called on the title, so a null title is guarded here and counts as not
                // TABLE.
                if (modelTitle != null) {
                    modelTitleItemEqualsDisplayModeTABLE = modelTitle.equals(DisplayMode.TABLE);
                }
                // read model.lotteryTag
                modelLotteryTag = model.getLotteryTag();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Bits 0x8 and 0x4 record which text branch applies; they go into the local copy only,
            // so the field cleared above stays zero.
            if(modelTitleItemEqualsDisplayModeTABLE) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a title of DisplayMode.TABLE gives tableModeButtonText, while any other
            // title, a null title or a null model gives otherModeButtonText, resolved from the
            // button's resources.
            if (modelTitleItemEqualsDisplayModeTABLE) {
                modelStringBtnTable = this.button.getResources().getString(StringRes.tableModeButtonText);
            }
            else {
                modelStringBtnTable = this.button.getResources().getString(StringRes.otherModeButtonText);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is set first, then the three lottery-tag helpers run; all of them run
            // together whenever bit 0x1 or 0x2 was set.
            TextViewBindingAdapter.setText(this.button, modelStringBtnTable);
            GaldaVioKt.setLotteryIconTint(this.button, modelLotteryTag);
            TextViewBindingsKt.setLotteryTextColor(this.button, modelLotteryTag);
            ViewStyleExtensionsKt.loadLotteryImage(this.rootLayout, modelLotteryTag, modelDrawItemAppearance);
        }
    }
}
