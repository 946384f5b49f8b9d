package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The empty section of active or ended subscriptions (layout item_my_subscriptions_empty_section). SubscriptionAdapter reads the views below.
 */
public abstract class EmptySubscriptionsBinding extends ViewDataBinding {

    @NonNull
    public final TextView textSubscriptionsEmpty;

    protected EmptySubscriptionsBinding(Object bindingComponent, View root, int localFieldCount, TextView textSubscriptionsEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.textSubscriptionsEmpty = textSubscriptionsEmpty;
    }
}
