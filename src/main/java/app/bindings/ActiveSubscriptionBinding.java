/*
 * Abstract binding base for a subscription row that exposes four views: the row's root, a name
 * text, a tag text and a date text. A concrete subclass supplies them through the constructor, and
 * no variables or binding logic live here.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A running subscription row (layout item_subscription_open). SubscriptionAdapter reads the views below.
 */
public abstract class ActiveSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final View activeRoot;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView textOpenSubscriptionBadgesDate;

    /**
     * Arguments are assigned by position, so swapping the three TextViews in a call compiles and
     * binds the wrong texts.
     */
    protected ActiveSubscriptionBinding(Object bindingComponent, View root, int localFieldCount, View activeRoot, TextView nameText, TextView tagText, TextView textOpenSubscriptionBadgesDate) {
        super(bindingComponent, root, localFieldCount);
        this.activeRoot = activeRoot;
        this.nameText = nameText;
        this.tagText = tagText;
        this.textOpenSubscriptionBadgesDate = textOpenSubscriptionBadgesDate;
    }
}
