/*
 * Typed handles for a panel with a close button and a list, plus a presenter slot typed as
 * RentaViewModel; the subclass supplies both views and sets the presenter.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rental.ui.RentaViewModel;

public abstract class RecyclerPanelBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final RecyclerView itemList;

    protected RentaViewModel presenter;

    protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton closeButton, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.itemList = itemList;
    }
}
