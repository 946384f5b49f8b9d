/*
 * Base for a list binding that holds its RecyclerView and title TextView as final fields, plus a
 * protected view model slot that subclasses set; the views come in through the constructor and
 * never change.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.hilt.fragments.MelveDorViewModel;

public abstract class BaseListBinding extends ViewDataBinding {
    protected MelveDorViewModel viewModel;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    protected BaseListBinding(Object bindingComponent, View root, int localFieldCount,
                              RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
