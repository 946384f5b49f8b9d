/*
 * Declares the search view and its clear and voice image buttons for a toolbar layout, plus a
 * bindable FooterItem; all binding behaviour is left to a subclass.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.compare.FooterItem;

public abstract class SearchToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton clearButton;
    @NonNull
    public final AppCompatImageButton voiceButton;
    @NonNull
    public final SearchView searchView;
    /**
     * Typed as FooterItem; the subclass shown stores it without triggering a rebind.
     */
    @Bindable
    protected FooterItem state;

    protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton clearButton, AppCompatImageButton voiceButton, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.voiceButton = voiceButton;
        this.searchView = searchView;
    }
}
