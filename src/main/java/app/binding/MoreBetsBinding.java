package app.binding;

import android.view.View;

import list.item.FetchNextItem;

/**
 * The "more bets" row of the my-bets list (item_my_bet_fetch_next): the view that loads the next page.
 */
public abstract class MoreBetsBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected FetchNextItem viewModel;
    // views
    public final View moreView;

    protected MoreBetsBinding(Object bindingComponent, View root, int localFieldCount
        , View moreView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.moreView = moreView;
    }
}
