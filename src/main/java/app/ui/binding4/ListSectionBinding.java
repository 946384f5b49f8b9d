/*
 * Abstract base holding two Buttons and a RecyclerView, fixed at construction in that order, plus
 * protected ErrorPresentation and ObreVexViewModel fields. Subclasses must implement
 * setAdapterModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ErrorPresentation;
import app.obrevex.ObreVexViewModel;

public abstract class ListSectionBinding extends ViewDataBinding
{
    /**
     * Set by subclasses, for example through setAdapterModel, and null until then.
     */
    protected ErrorPresentation adapterModel;
    public final Button primaryButton;
    public final RecyclerView recyclerView;
    public final Button secondaryButton;
    protected ObreVexViewModel viewModel;
    
    protected ListSectionBinding(final Object o, final View view, final int n, final Button primaryButton, final Button secondaryButton, final RecyclerView recyclerView) {
        super(o, view, n);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.recyclerView = recyclerView;
    }
    
    public abstract void setAdapterModel(final ErrorPresentation adapterModel);
}
