package consent.service

/**
 * This baseUrl is separate from BravoVelConfiguration.baseUrl.
 */
data class WebLinksConfiguration(
    val baseUrl: String,
    val appId: String,
    val appVersion: String,
    val moreInfoLink: String,
)
