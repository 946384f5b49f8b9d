package app.subscriptions3;

import cz.garrimex.loterie.subscriptions.services.SubscriptionResponse;

public interface SubscriptionStateProvider {
    /**
     * No nullability annotation, so a null result isn't ruled out.
     */
    SubscriptionResponse getSubscriptionResponse();
}
