package account

/**
 * The draw-info service's base URL and its subscription key.
 */
data class AccountConfiguration(val baseUrl: String, val subscriptionKey: String)
