package exponea.banner

/**
 * dorsalinBaseUrl becomes the Retrofit base URL, which Retrofit requires to end with '/'.
 */
data class ExponeaBannerConfiguration(
    val authKey: String,
    val dorsalinBaseUrl: String,
    val projectToken: String,
    val contentId: String
)
