/*
 * Abstract base holding two text views, both fixed at construction, and the SubscriptionPriceItem
 * a subclass stores.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.board.items.SubscriptionPriceItem;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Kept for subclasses; this base only declares it.
     */
    protected SubscriptionPriceItem data;

    /**
     * firstText and secondText share a type, so argument order alone decides which view is which.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, @androidx.annotation.NonNull TextView firstText, @androidx.annotation.NonNull TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        }
    @androidx.annotation.NonNull
    public final TextView firstText;
    @androidx.annotation.NonNull
    public final TextView secondText;
}
