package subscription2

/**
 * The destination that a subscription leads to once it is set up.
 */
data class SubscriptionDependencies(val destination: Int)
