/*
 * A ranked subscription row that also exposes its SubscriptionResponse.
 */
package app.subscriptions3

import cz.garrimex.loterie.subscriptions.services.SubscriptionResponse

interface SubscriptionStateProvider : RankedItem {
    val subscriptionResponse: SubscriptionResponse
}
