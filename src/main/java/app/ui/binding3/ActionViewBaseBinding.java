/*
 * Declares the abstract holder for the action row. It keeps the row's button, icon, progress bar
 * and two text views as public final references, along with the UpdateViewModel that a concrete
 * binding reads.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.update.ui.UpdateViewModel;

public abstract class ActionViewBaseBinding extends ViewDataBinding {
    // variables
    protected UpdateViewModel mViewModel;

    // views
    public final Button button;
    public final ImageView icon;
    public final ProgressBar progress;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Takes views that the subclass has already resolved and passes the binding component, root
     * and observed-field count straight to ViewDataBinding.
     */
    protected ActionViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ImageView icon
        , ProgressBar progress
        , TextView title
        , TextView subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
    }
}
