/*
 * Declares one inject method taking a SubscriptionDetailFragment.
 */
package app.subscriptions;

import cz.garrimex.loterie.subscriptions.detail.SubscriptionDetailFragment;

public interface SubscriptionDetailInjector {

  void inject(SubscriptionDetailFragment fragment);
}
