/*
 * Player tracking consents plus derived flags; a null player id marks the player anonymous.
 */
package app.analytics.events

data class TrackingConsents(
    val playerId: String?,
    val marketingConsented: Boolean,
    val analyticsConsented: Boolean,
    val pushNotificationMarketingConsented: Boolean
) {
    val isAnonymous: Boolean = playerId == null
    val isMarketingEnabled: Boolean = marketingConsented || pushNotificationMarketingConsented
    /**
     * Either marketing consent is enough, but an anonymous player is never reachable.
     */
    val isMarketingReachable: Boolean = isMarketingEnabled && !isAnonymous
}
