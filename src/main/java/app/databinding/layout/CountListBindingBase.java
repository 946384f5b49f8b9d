/*
 * Holds the count-list layout's views as public final fields, together with the current
 * BetDrawResultItem, which the subclass writes in setModel and getModel returns. The constructor
 * forwards bindingComponent, root and localFieldCount to ViewDataBinding. It stores each view
 * exactly as given, in the order CountListBinding casts them out of its bindings array, so
 * reordering parameters here must be matched in that call.
 */
package app.databinding.layout;

import app.drawcheck.BetDrawResultItem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CountListBindingBase extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Flow flow;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    /**
     * Null until a model is set, and null again after setModel(null), so getModel may return null.
     */
    protected BetDrawResultItem model;

    protected CountListBindingBase(Object bindingComponent, View root, int localFieldCount, Barrier barrier, Flow flow, RecyclerView recyclerView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, View firstDivider, View secondDivider) {
        // CountListBinding passes 0 for localFieldCount, so ViewDataBinding tracks no observables
        // for this layout.
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.flow = flow;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public BetDrawResultItem getModel() {
        return this.model;
    }

}
