/*
 * Abstract base holding the progress bar and two protected variables, a TicketFlowViewModel and an
 * ErrorPresentation, that a subclass fills and binds.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.lottery.ui.TicketFlowViewModel;
import app.state.ErrorPresentation;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    protected TicketFlowViewModel item;
    protected ErrorPresentation viewModel;

    protected ProgressBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }

    /**
     * Implementations store the presentation and schedule a rebind; ProgressLayoutBinding uses
     * dirty bit 0x4.
     */
    public abstract void setViewModel(@Nullable ErrorPresentation viewModel);

}
