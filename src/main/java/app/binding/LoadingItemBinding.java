package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import list.item.LoadingItem;

/**
 * The my-bets list's header row (item_my_bet_header): it binds a LoadingItem and has no view of its
 * own besides the root.
 */
public abstract class LoadingItemBinding extends ViewDataBinding {

    // variables
    protected LoadingItem viewModel;

    protected LoadingItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable LoadingItem viewModel);
}
