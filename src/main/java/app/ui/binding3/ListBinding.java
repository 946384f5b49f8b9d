/*
 * Holds a layout's progress bar and list views, plus two bound variables, a StatisticsViewModel
 * and an ErrorPresentation adapter, that a subclass stores and binds.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ErrorPresentation;
import app.statistics2.StatisticsViewModel;

public abstract class ListBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected ErrorPresentation listAdapter;
    protected StatisticsViewModel listViewModel;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {

        super(bindingComponent, root, localFieldCount);

        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Each subclass supplies the setter that stores listAdapter; no setter for listViewModel is
     * declared here.
     */
    public abstract void setListAdapter(ErrorPresentation listAdapter);
}
