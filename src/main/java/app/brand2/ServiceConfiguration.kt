package app.brand2

/**
 * What ExclusionRepository hands its panic-button, server-time and self-exclusion clients: the
 * brand, the gateway key and the two base URLs.
 */
data class ServiceConfiguration(
    val remoteConfigSettings: Brand,
    val clientSettings: String,
    val contentUrl: String,
    val selfExclusionUrl: String,
)
