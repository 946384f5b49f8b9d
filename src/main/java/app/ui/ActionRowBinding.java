/*
 * Abstract holder for a row of four views (a button, an icon and two texts) and the SheetViewModel
 * that subclasses bind into them. The constructor passes the component, root and observed-field
 * count to ViewDataBinding, then stores the views.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bottomsheet.SheetViewModel;

public abstract class ActionRowBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Starts null until a subclass's setItem stores a model, so subclasses null-check it before
     * calling into it.
     */
    protected SheetViewModel actionModel;

    protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageView iconView
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
