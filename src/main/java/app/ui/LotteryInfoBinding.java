package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the grid include (layout_grid_with_multiplier) of the board help dialog: the multiplier
 * and the prize text, which LotteryInfoFragment fills.
 */
public abstract class LotteryInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView multiplierText;
    @NonNull
    public final TextView prizeText;

    protected LotteryInfoBinding(Object bindingComponent, View root, int localFieldCount
        , TextView multiplierText
        , TextView prizeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.multiplierText = multiplierText;
        this.prizeText = prizeText;
    }
}
