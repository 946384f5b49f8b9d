/*
 * Abstract binding base holding one RecyclerView set at construction and a protected
 * CylalixViewModel that subclasses such as ListBinding store.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cylalix.viewmodel.CylalixViewModel;

public abstract class RecyclerBinding extends ViewDataBinding
{
    public final RecyclerView recyclerView;
    protected CylalixViewModel viewModel;
    
    protected RecyclerBinding(final Object o, final View view, final int n, final RecyclerView recyclerView) {
        super(o, view, n);
        this.recyclerView = recyclerView;
    }
}
