/*
 * Abstract binding base for a subscription row that exposes only its root view, which the concrete
 * subclass passes to the constructor.
 */
package app.bindings;

import android.view.View;


import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An ended subscription row (layout item_subscription_closed). SubscriptionAdapter reads the views below.
 */
public abstract class ClosedSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final View closedSubscriptionRoot;

    /**
     * localFieldCount goes straight to ViewDataBinding; this class observes nothing itself.
     */
    protected ClosedSubscriptionBinding(Object bindingComponent, View root, int localFieldCount, View closedSubscriptionRoot) {
        super(bindingComponent, root, localFieldCount);
        this.closedSubscriptionRoot = closedSubscriptionRoot;
    }
}
