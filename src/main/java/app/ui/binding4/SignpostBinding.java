/*
 * Declares a signpost card's icon, close button, title text and body text, plus a nested
 * SignpostLayoutBinding for an included layout and a bindable TicketViewModel. The subclass ties
 * the nested binding's lifecycle and dirty state to this one and hands the close button a tap
 * listener built around itself.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cylalix.evtavio.TicketViewModel;

public abstract class SignpostBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageButton closeButton;
    /**
     * A child binding, not a view; the subclass rebinds, invalidates and gives it a lifecycle
     * owner together with this binding.
     */
    @NonNull
    public final SignpostLayoutBinding signpostLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    @Bindable
    protected TicketViewModel presenter;

    protected SignpostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView icon, AppCompatImageButton closeButton, SignpostLayoutBinding signpostLayout,
        TextView titleText, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.closeButton = closeButton;
        this.signpostLayout = signpostLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
