/*
 * Abstract holder for a panel with an image button, a divider view, a RecyclerView and a title
 * TextView, plus the CylalixFilterViewModel it serves. The subclass passes the resolved views in,
 * and its setModel writes the model field.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.filter.CylalixFilterViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {


    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton button;

    @NonNull
    public final View dividerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;


    /**
     * The parameter order is button, recycler view, title, divider, unlike the field order;
     * callers must pass the views in this order.
     */
    protected ToolbarListBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton button, androidx.recyclerview.widget.RecyclerView recyclerView, TextView titleView, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @Nullable
    protected CylalixFilterViewModel model;

}
