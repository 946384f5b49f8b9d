package app.analytics.events

/**
 * How a tracked subscription ends (SubscriptionTrackedData.subscriptionEnd): Unlimited or
 * ValidUntilDate, both in SubscriptionEnd.kt. Sealed, so SubscriptionEvent's `when` covers it.
 */
sealed interface TrackingMarker
