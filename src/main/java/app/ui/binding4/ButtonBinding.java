/*
 * Abstract binding base that keeps one Button, fixed at construction, and a protected NextPageItem
 * for subclasses to store.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import ticket.items.NextPageItem;

public abstract class ButtonBinding extends ViewDataBinding
{
    public final Button button;
    protected NextPageItem viewModel;
    
    protected ButtonBinding(final Object o, final View view, final int n, final Button button) {
        super(o, view, n);
        this.button = button;
    }
}
