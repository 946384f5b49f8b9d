package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * item_talsavo_lottery, a line of a multi-wager row's list (LotteryListAdapter, which MelnoroAdapter hands the
 * multi-wager's description lines): the line's text, as item_talsavo_description shows it.
 */
public class ItemTalsavoLotteryBinding extends ItemTalsavoDescriptionBinding {

    public ItemTalsavoLotteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
