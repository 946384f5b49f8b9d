package app.info

/**
 * The version and the rating service's app id and version address.
 */
data class InfoConfiguration(
    val version: String,
    val ratingAppId: String,
    val ratingVersionUrl: String,
)
