/*
 * Declares a layout binding that exposes one RecyclerView and a bindable FilterListItem, leaving
 * the setter and binding pass to a subclass.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.compare.FilterListItem;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    /**
     * Named adapter but typed as FilterListItem; nothing here attaches it to the list.
     */
    @Bindable
    protected FilterListItem adapter;

    protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
