/*
 * Abstract base exposing one RecyclerView as a public final field, set once by the constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.syndicate.help.HowCylalixWorksViewModel;

/**
 * Base for a layout with one RecyclerView; subclasses keep the HowCylalixWorksViewModel in
 * viewModel.
 */
public abstract class RecyclerBinding4 extends androidx.databinding.ViewDataBinding {

    /**
     * Left null until a subclass setter assigns it.
     */
    protected HowCylalixWorksViewModel viewModel;

    /**
     * The RecyclerView comes from the subclass's mapped views; in ConstraintRecyclerBinding it is
     * slot 1.
     */
    protected RecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount, @androidx.annotation.NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        }
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
}
