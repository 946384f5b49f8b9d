/*
 * Bundles a base URL and subscription key into one immutable value.
 */
package app.playerdata

data class PlayerDataConfiguration(
    val baseUrl: String,
    val subscriptionKey: String,
)
