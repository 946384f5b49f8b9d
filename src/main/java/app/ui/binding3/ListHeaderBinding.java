/*
 * Gives typed access to a header layout with a back button, an item list and a title, plus a
 * presenter slot typed as CalvoToViewModel; a subclass passes in the views and sets the presenter.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calvoto.ui.CalvoToViewModel;

/**
 * Back button, list and title handles. The CalvoToViewModel presenter is read only on a
 * back-button click.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    protected CalvoToViewModel presenter;

    /**
     * The local field count goes straight to ViewDataBinding, and the three views are stored in
     * the order given.
     */
    protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton backButton, RecyclerView itemList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
