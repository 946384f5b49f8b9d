/*
 * Base data-binding class for a two-text layout. It holds the title and subtitle views and the
 * AddonLotteryItem whose lottery and board numbers a subclass shows.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import app.items.AddonLotteryItem;

public abstract class TwoLabelBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    protected AddonLotteryItem viewModel;

    protected TwoLabelBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
