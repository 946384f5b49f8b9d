/*
 * Shared base for a card binding. It holds the six views found in the layout as final public
 * fields, plus protected item and view model slots that a subclass fills through its setters. The
 * views are fixed once the constructor runs. setItem is abstract, so each subclass decides how a
 * new item marks work for its next rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.jalvedor.SubscriptionViewModel;
import app.state.ErrorPresentation;

public abstract class BaseCardBinding extends ViewDataBinding {
    protected ErrorPresentation item;

    public ErrorPresentation getItem() {
        return item;
    }

    protected SubscriptionViewModel viewModel;

    public final Button actionButton;

    public final MaterialCardView cardView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Passes the count of observed LiveData slots to the parent and stores the views the subclass
     * picked out of its binding array.
     */
    protected BaseCardBinding(Object bindingComponent, View root, int localFieldCount,
                              Button actionButton, MaterialCardView cardView, ProgressBar progressBar,
                              RecyclerView recyclerView, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setItem(ErrorPresentation item);
}
