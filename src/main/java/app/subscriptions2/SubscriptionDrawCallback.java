/*
 * Declares a single callback method that is handed a SubscriptionDrawDetailFragment instance.
 */
package app.subscriptions2;

import cz.garrimex.loterie.subscriptions.edit.SubscriptionDrawDetailFragment;

public interface SubscriptionDrawCallback {
    void onSubscriptionDetailReady(SubscriptionDrawDetailFragment subscriptionDrawDetailFragment);
}
