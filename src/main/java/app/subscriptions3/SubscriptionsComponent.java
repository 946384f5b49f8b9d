/*
 * Injection contract that fills a MySubscriptionsFragment instance with its dependencies.
 */
package app.subscriptions3;

import cz.garrimex.loterie.subscriptions.list.MySubscriptionsFragment;

public interface SubscriptionsComponent {
    void inject(MySubscriptionsFragment instance);
}
