/*
 * Abstract holder for a row (a button, an icon and two texts) plus the SignalViewModel a subclass
 * binds. The constructor passes the component, root and observed-field count to ViewDataBinding
 * and stores the four views.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.heatlevel.SignalViewModel;

public abstract class ImageActionRowBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Null until a subclass stores a model.
     */
    protected SignalViewModel imageActionModel;

    protected ImageActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount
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
