/*
 * Abstract data-binding base that holds the views of a bet row (a button, a root layout, an icon,
 * a progress bar, two text views and a divider) plus the bindable bet item. A subclass passes the
 * views in through the constructor and renders the item.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import lottery.melvedor.MelveDorStastneDatumItem;

public abstract class BetActionsBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View dividerView;

    @Bindable
    protected MelveDorStastneDatumItem betItem;

    /**
     * titleText is stored as titleView, subtitleText as subtitleView and separatorView as
     * dividerView. body, root and handle go straight to ViewDataBinding.
     */
    protected BetActionsBinding(Object body, @NonNull View root, int handle,
                                Button actionButton,
                                ConstraintLayout rootLayout,
                                AppCompatImageView iconView,
                                ProgressBar progressBar,
                                TextView titleText,
                                TextView subtitleText, View separatorView) {
        super(body, root, handle);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleView = titleText;
        this.subtitleView = subtitleText;
        this.dividerView = separatorView;
    }
}
