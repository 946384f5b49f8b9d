package subscription3;

import cz.garrimex.loterie.subscriptions.name.SubscriptionNameDialogFragment;

/**
 * The subscription name dialog's injector, as its Hilt base (Hilt_SubscriptionNameDialogFragment) names it; the
 * fragment component implements it.
 */
public interface ConsentState {
    void injectSubscriptionNameDialogFragment(SubscriptionNameDialogFragment fragment);
}
