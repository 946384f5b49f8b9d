/*
 * Abstract binding base for a panel with four buttons, a progress bar and a list. It also holds a
 * bindable error presentation (viewModel) and a detail view model (handler). The constructor only
 * stores the views. Subclasses must implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.evtavio.EvtaVioDetailViewModel;
import app.state.ErrorPresentation;

public abstract class MelnoroPanelBinding extends ViewDataBinding {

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
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setViewModel. No getter is declared here.
     */
    @Bindable
    protected ErrorPresentation viewModel;

    /**
     * No setter or getter for this field is declared here.
     */
    @Bindable
    protected EvtaVioDetailViewModel handler;

    /**
     * bindLoading is stored as progressBar and melnoroList as recyclerView. The button arguments
     * map to first through fourth in order.
     */
    protected MelnoroPanelBinding(Object body, View root, int handle,
                                    Button firstBetsButton,
                                    Button secondBetsButton,
                                    Button thirdBetsButton,
                                    Button fourthBetsButton,
                                    ProgressBar bindLoading,
                                    RecyclerView melnoroList) {
        super(body, root, handle);
        this.firstButton = firstBetsButton;
        this.secondButton = secondBetsButton;
        this.thirdButton = thirdBetsButton;
        this.fourthButton = fourthBetsButton;
        this.progressBar = bindLoading;
        this.recyclerView = melnoroList;
    }

    /**
     * Subclasses must implement this. Callers set the error presentation only through this method.
     */
    public abstract void setViewModel(@Nullable ErrorPresentation viewModel);
}
