/*
 * Declares the handles of a list screen with a refresh button, a progress bar and a list, and two
 * variables: a StatisticsViewModel presenter and an ErrorPresentation state.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.statistics3.StatisticsViewModel;
import app.state.ErrorPresentation;

public abstract class LoadingListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton refreshButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView itemList;

    protected StatisticsViewModel presenter;

    protected ErrorPresentation state;

    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton refreshButton, ProgressBar progressBar, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshButton = refreshButton;
        this.progressBar = progressBar;
        this.itemList = itemList;
    }

    /**
     * Declared abstract; LoadingListBindingImpl stores the value, marks it dirty and passes it to
     * the included error layout on the next rebind.
     */
    public abstract void setState(@Nullable ErrorPresentation state);
}
