/*
 * Exposes the single ComposeView of a layout, plus an InfoBoxItem field that a subclass sets; the
 * constructor only keeps the view it is given.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.board.items.InfoBoxItem;

public abstract class ComposeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    @Bindable
    protected InfoBoxItem mModel;

    protected ComposeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.compose.ui.platform.ComposeView composeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
