/*
 * Binds a BetDrawResultItem to a constraint layout. The item's remaining-draw count becomes a
 * plural string on firstText and decides whether firstText and secondDivider are shown, and
 * secondText gets link text from a string resource. mapBindings locates the views once into an
 * 11-slot array, and they are handed to CountListBindingBase. setModel sets bit 1 of mDirtyFlags
 * and requests a rebind, while invalidateAll replaces the flags with bit 2. executeBindings takes
 * and clears the flags under the lock and writes only the views whose bits are set. No observable
 * is registered, so changes inside a model appear only after setModel or invalidateAll.
 */
package app.databinding.layout;


import androidx.databinding.adapters.TextViewBindingAdapter;
import app.drawcheck.BetDrawResultItem;
import app.lottery.PluralIds;
import app.lottery.SelectionBounds;
import app.lottery.StringIds;
import app.lottery.ViewIds;
import app.binding3.TextViewBindings;
import app.binding3.ViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CountListBinding extends CountListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;


    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 10 of the bindings array. Slot 0 is the root, and slots 1 to
        // 3 are located through their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.drawResultThirdText, 4);
        sViewsWithIds.put(ViewIds.drawResultFourthText, 5);
        sViewsWithIds.put(ViewIds.drawResultDivider, 6);
        sViewsWithIds.put(ViewIds.drawResultFifthText, 7);
        sViewsWithIds.put(ViewIds.flow, 8);
        sViewsWithIds.put(ViewIds.drawResultBarrier, 9);
        sViewsWithIds.put(ViewIds.drawResultList, 10);
    }


    public CountListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one past the highest slot index 10 used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding is built with zero local fields, so no observable can
        // report a change here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the variable id SelectionBounds.secondStart is accepted. A value of a type other
        // than BetDrawResultItem throws ClassCastException at the cast. Any other id returns
        // false, so the caller knows the variable was not taken.
        if (SelectionBounds.secondStart == variableId) {
            this.setModel((BetDrawResultItem) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setModel(@Nullable BetDrawResultItem model) {
        this.model = model;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a model set during a pass stays dirty for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // notifyPropertyChanged tells listeners of the variable, and requestRebind schedules
        // executeBindings rather than running it here.
        this.notifyPropertyChanged(SelectionBounds.secondStart);
        this.requestRebind();
    }

    private CountListBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[9], (Flow) bindings[8], (RecyclerView) bindings[10], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (View) bindings[6], (View) bindings[1]);
        // -1 marks every bit dirty for the moment; invalidateAll at the end of the constructor
        // replaces it with 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these three
        // views in the layout.
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.secondDivider.setTag(null);
        this.setRootTag(root);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {

        long dirty;

        synchronized (this) {

            // The flags are snapshotted and cleared in one locked step. Bits set by setModel while
            // the rest of this pass runs then survive for the next pass instead of being wiped.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BetDrawResultItem model = this.model;

        int remaining = 0;
        boolean visible = false;
        String countText = null;

        // Mask 3 covers a new model (bit 1) and full invalidation (bit 2). With a null model,
        // remaining stays 0. For example, remaining 3 picks the plural form for quantity 3,
        // formatted with 3, and gives visible true. Remaining 0 or below gives visible false,
        // which hides both views.
        if (((3L & dirty) != 0L)) {

            if (model != null) {
                remaining = model.getRemainingDraws();
            }
            visible = remaining > 0;
            Resources resources2 = this.firstText.getResources();
            resources2.getQuantityString(PluralIds.remainingDraws, remaining, remaining);
            Resources resources = this.firstText.getResources();
            countText = resources.getQuantityString(PluralIds.remainingDraws, remaining, remaining);

        }


        if ((dirty & 3L) != 0L) {
            // The text is written even when visible is false, so the string is already in place if
            // a later model makes the views visible.
            TextViewBindingAdapter.setText(this.firstText, countText);
            ViewBindingAdapter.setVisible(this.firstText, visible);
            ViewBindingAdapter.setVisible(this.secondDivider, visible);
        }

        // Tests bit 2 alone, so the link text is set on full invalidation but not for a new model;
        // its inputs are only a resource and a constant flag.
        if ((dirty & 2L) != 0L) {
            TextView linkView = this.secondText;
            Resources resources3 = linkView.getResources();
            String formatArg = resources3.getString(StringIds.resultsLink);
            TextViewBindings.setLinkText(linkView, formatArg, false);
        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // Any set bit, from setModel, invalidateAll or the constructor's -1, means a pass is
            // still pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Plain assignment drops bit 1, yet bit 2 alone still runs every block, because both
            // masks 3 and 2 contain it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
