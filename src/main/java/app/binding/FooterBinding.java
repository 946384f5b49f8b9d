/*
 * Declares an abstract binding that keeps five views (three buttons, a progress bar and a list) as
 * final fields and holds a state and a view model as bindable variables; a subclass passes the
 * views in and implements setState.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
    public abstract void setState(@Nullable app.state.ErrorPresentation state);

    // views
    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.Button secondButton;
    @NonNull
    public final android.widget.Button thirdButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    // variables
    @Bindable
    protected app.state.ErrorPresentation state;
    @Bindable
    protected app.brilero.TicketFlowViewModel viewModel;

    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.Button firstButton
    , android.widget.Button secondButton
    , android.widget.Button thirdButton
    , android.widget.ProgressBar progressBar
    , androidx.recyclerview.widget.RecyclerView itemList
    ) {
        // The local field count goes to the base binding, which uses it to size its slots for
        // observed fields; each view field is assigned once here and never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.progressBar = progressBar;
        this.itemList = itemList;
    }

}
