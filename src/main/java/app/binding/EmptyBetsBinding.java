package app.binding;

import android.view.View;
import android.widget.TextView;

import list.item.EmptySectionItem;

/**
 * The empty section's row of the my-bets list (item_my_bet_empty_section): its one text.
 */
public abstract class EmptyBetsBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected EmptySectionItem viewModel;
    // views
    public final TextView textEvtaVioEmpty;

    protected EmptyBetsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textEvtaVioEmpty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textEvtaVioEmpty = textEvtaVioEmpty;
    }
}
