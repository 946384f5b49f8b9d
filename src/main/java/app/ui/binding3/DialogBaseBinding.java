/*
 * Declares the abstract holder for a dialog layout. It keeps public final references to the
 * dialog's button, inner layout and two text views, plus the TorlaLinBetItem that a concrete
 * binding may store.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.rental.ui.TorlaLinBetItem;

public abstract class DialogBaseBinding extends ViewDataBinding {
    // variables
    protected TorlaLinBetItem mItem;

    // views
    public final Button button;
    public final ConstraintLayout layout;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Stores the views handed in by the subclass and passes the rest to ViewDataBinding.
     */
    protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ConstraintLayout layout
        , TextView title
        , TextView subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
    }
}
