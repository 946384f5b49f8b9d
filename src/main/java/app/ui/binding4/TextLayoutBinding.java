/*
 * Abstract base holding one text view, taken from the constructor's text parameter, and the
 * CountdownItem a subclass stores.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import ticket.items.CountdownItem;

public abstract class TextLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected and unset here; subclasses assign it.
     */
    protected CountdownItem itemData;

    protected TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, @androidx.annotation.NonNull TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = text;
        }
    @androidx.annotation.NonNull
    public final TextView textView;
}
