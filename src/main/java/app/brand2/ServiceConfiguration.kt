package app.brand2

/**
 * Where the self-exclusion clients go: the brand whose panic-button switch is read, the gateway
 * subscription key, the content (panic-button texts, server time) and self-exclusion base URLs.
 */
class ServiceConfiguration(
    val remoteConfigSettings: Brand,
    val clientSettings: String,
    val contentUrl: String,
    val selfExclusionUrl: String,
)
