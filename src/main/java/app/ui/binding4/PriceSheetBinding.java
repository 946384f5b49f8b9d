/*
 * Abstract binding base for a sheet with close and info image buttons, title and subtitle texts
 * and a divider view, each fixed at construction, plus a protected SystemBoardItem for subclasses.
 * The constructor takes them in the order close, info, title, subtitle, divider.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.ticket.items.SystemBoardItem;

public abstract class PriceSheetBinding extends ViewDataBinding
{
    public final AppCompatImageButton closeButton;
    public final View divider;
    public final AppCompatImageButton infoButton;
    public final TextView subtitleText;
    public final TextView titleText;
    protected SystemBoardItem viewModel;
    
    protected PriceSheetBinding(final Object o, final View view, final int n, final AppCompatImageButton closeButton, final AppCompatImageButton infoButton, final TextView titleText, final TextView subtitleText, final View divider) {
        super(o, view, n);
        this.closeButton = closeButton;
        this.infoButton = infoButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
