/*
 * Holds the cube-grid layout's views as public final fields, plus two protected model fields that
 * CubeGridBinding's setters write. The constructor forwards bindingComponent, root and
 * localFieldCount to ViewDataBinding. It stores each view in the order CubeGridBinding casts them
 * out of its bindings array, so a change to the parameter order must be mirrored in that super
 * call. No getters are declared for the two models in this class.
 */
package app.databinding.layout;

import app.callefen.CalleFenInfoItem;
import app.callefen.model.JalveDorViewModel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CubeGridBindingBase extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final CheckBox checkBox;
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
    @NonNull
    public final View thirdDivider;
    /**
     * Both models start null and each set call replaces the reference; null is accepted.
     */
    protected CalleFenInfoItem firstModel;
    protected JalveDorViewModel secondModel;

    protected CubeGridBindingBase(Object bindingComponent, View root, int localFieldCount, Barrier barrier, CheckBox checkBox, Flow flow, RecyclerView recyclerView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, View firstDivider, View secondDivider, View thirdDivider) {
        // localFieldCount arrives as 0, so neither model is observed for changes.
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.checkBox = checkBox;
        this.flow = flow;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }


}
