/*
 * Declares an abstract binding base that keeps seven views of a panel (a button, a group, an icon,
 * a progress bar, a list and two text views) as final fields, plus a state and a view model as
 * bindable variables. A subclass builds the view references, passes them to the constructor,
 * implements setState and reads both variables when it binds; getState returns the stored state,
 * which is null until set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {
    public abstract void setState(@Nullable app.state.ErrorPresentation state);
    @Nullable
    public app.state.ErrorPresentation getState() {
        return state;
    }

    // views
    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupContainer;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    // variables
    @Bindable
    protected app.state.ErrorPresentation state;
    @Bindable
    protected app.bets2.EvtaVioViewModel viewModel;

    protected PanelBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.Button firstButton
    , androidx.constraintlayout.widget.Group groupContainer
    , android.widget.ImageView iconView
    , android.widget.ProgressBar progressBar
    , androidx.recyclerview.widget.RecyclerView itemList
    , android.widget.TextView titleView
    , android.widget.TextView subtitleView
    ) {
        // The local field count tells the base binding how many observed fields the subclass
        // registers; ListPanelBinding passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.groupContainer = groupContainer;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
