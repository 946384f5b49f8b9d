/*
 * An abstract data-binding base that keeps final references to the layout's views and two nullable
 * variable fields. The subclass passes the inflated views to the constructor, which sets each
 * reference exactly once. Screens then call setViewModel and setState, and the subclass reads the
 * protected fields when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.evtavio.EvtaVioDetailViewModel;
import app.state.ErrorPresentation;

/**
 * The bet detail's layout (fragment_my_bet_detail): its four action buttons, progress bar and item list, with the
 * detail view model and the error state as variables. app.binding.ScreenDetailBinding implements it.
 */
public abstract class FragmentMyBrileRoBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView itemList;
    /**
     * Both variables stay null until their setters run, so binding code must handle null for each
     * of them.
     */
    @Nullable
    protected EvtaVioDetailViewModel viewModel;
    @Nullable
    protected ErrorPresentation state;

    protected FragmentMyBrileRoBinding(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull Button firstButton,
            final @NonNull Button secondButton,
            final @NonNull Button thirdButton,
            final @NonNull Button fourthButton,
            final @NonNull ProgressBar progressBar,
            final @NonNull RecyclerView itemList
    ) {
        // ViewDataBinding receives localFieldCount, the number of observable fields the subclass
        // tracks. It must run before the view fields are assigned, as Java requires super first.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.progressBar = progressBar;
        this.itemList = itemList;
    }

    /**
     * Abstract, so each implementation decides how storing a new view model updates the views.
     */
    public abstract void setViewModel(@Nullable EvtaVioDetailViewModel viewModel);

    public abstract void setState(@Nullable ErrorPresentation state);
}
