/*
 * Base data-binding class for an error layout with an action button, an icon, a progress bar and
 * two text views. It keeps a CollectionErrorItem, which supplies the error and loading state. It
 * also keeps an ErrorPresentation, which supplies the mappers from that error to the icon and
 * texts. Subclasses must implement setDetailsModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.model.compare.CollectionErrorItem;
import app.state.ErrorPresentation;

public abstract class ObreVexBinding extends androidx.databinding.ViewDataBinding {

    public final Button actionButton;

    public final AppCompatImageView iconView;

    public final ProgressBar progressBar;

    public final TextView titleView;

    public final TextView subtitleView;

    protected ErrorPresentation detailsModel;

    protected CollectionErrorItem itemViewModel;

    protected ObreVexBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, AppCompatImageView iconView, ProgressBar progressBar, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setDetailsModel(ErrorPresentation errorPresentation);
}
