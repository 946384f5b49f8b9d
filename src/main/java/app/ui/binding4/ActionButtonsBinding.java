/*
 * Abstract base holding a message TextView and positive and negative Buttons, all fixed at
 * construction, plus a protected ClosedItem that subclasses set. The constructor forwards its
 * first three arguments to ViewDataBinding unchanged.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ticket.items.ClosedItem;

public abstract class ActionButtonsBinding extends ViewDataBinding
{
    public final Button negativeButton;
    public final TextView messageView;
    public final Button positiveButton;
    protected ClosedItem viewModel;
    
    protected ActionButtonsBinding(final Object o, final View view, final int n, final Button positiveButton, final Button negativeButton, final TextView messageView) {
        super(o, view, n);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageView = messageView;
    }
}
