/*
 * Base for a page binding, like the card base but with a content Group, an icon ImageView and a
 * TicketListViewModel slot. The seven views are final and set once in the constructor. Item and
 * viewModel are protected, so the subclass setters write them directly before asking for a rebind;
 * setItem stays abstract.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ErrorPresentation;
import app.tickets.TicketListViewModel;

public abstract class BasePageBinding extends ViewDataBinding {
    protected ErrorPresentation item;

    public ErrorPresentation getItem() {
        return item;
    }

    protected TicketListViewModel viewModel;

    public final Button actionButton;

    public final Group contentGroup;

    public final ImageView iconView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * localFieldCount is the number of LiveData slots the subclass observes; the views arrive
     * already cast from its binding array.
     */
    protected BasePageBinding(Object bindingComponent, View root, int localFieldCount,
                              Button actionButton, Group contentGroup, ImageView iconView,
                              ProgressBar progressBar, RecyclerView recyclerView, TextView subtitleView,
                              TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentGroup = contentGroup;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setItem(ErrorPresentation item);
}
