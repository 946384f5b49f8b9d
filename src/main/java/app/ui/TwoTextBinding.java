/*
 * Abstract base holding two text views and the BoardPriceDisplayItem a subclass stores;
 * InfoCardBinding fills the item and writes secondText.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import ui.display.BoardPriceDisplayItem;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so that subclasses can read it during their binding pass.
     */
    protected BoardPriceDisplayItem data;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, @androidx.annotation.NonNull TextView firstText, @androidx.annotation.NonNull TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        }
    @androidx.annotation.NonNull
    public final TextView firstText;
    @androidx.annotation.NonNull
    public final TextView secondText;
}
