/*
 * Abstract binding base for a list screen that holds a progress bar, the list and its
 * swipe-to-refresh container, plus an ErrorPresentation state and a MelveDorViewModel. Subclasses
 * must implement setState, and the view model field is also written only by them.
 */
package app.home.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.homepage.ui.MelveDorViewModel;
import app.state.ErrorPresentation;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected ErrorPresentation mState;

    protected MelveDorViewModel mViewModel;

    /**
     * The views must be non-null; _localFieldCount tells ViewDataBinding how many observables the
     * subclass may register.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setState(ErrorPresentation state);
}
