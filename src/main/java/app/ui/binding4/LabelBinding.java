/*
 * Base data-binding class for a layout with one title view, holding the DeadlineToJoinItem
 * assigned to it.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import app.items.DeadlineToJoinItem;

public abstract class LabelBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;

    protected DeadlineToJoinItem viewModel;

    protected LabelBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
