/*
 * Holds the key, base URL, token and content id for banner requests.
 */
package exponea.banner

data class ExponeaBannerConfiguration(
    val authKey: String,
    val exponeaBaseUrl: String,
    val projectToken: String,
    val contentId: String
)
