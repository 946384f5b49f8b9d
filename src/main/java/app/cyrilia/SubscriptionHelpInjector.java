/*
 * Declares one injection hook that receives a SubscriptionHelpDialogFragment to populate.
 */
package app.cyrilia;

import cz.garrimex.loterie.ticketui.subscription.SubscriptionHelpDialogFragment;

public interface SubscriptionHelpInjector {

  void inject(SubscriptionHelpDialogFragment subscriptionHelpDialogFragment);

}
