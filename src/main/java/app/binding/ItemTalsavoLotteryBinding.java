package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding3.LotteryItemBinding;

/**
 * item_talsavo_lottery, a lottery line of a multi-wager row (LotteryListAdapter casts it to
 * LotteryItemBinding, whose root and tag text it keeps).
 */
public class ItemTalsavoLotteryBinding extends LotteryItemBinding {

    public ItemTalsavoLotteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
