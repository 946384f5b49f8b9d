package app

/**
 * The app's own data that every tracking payload carries.
 */
data class AppInfo(
    val appId: String,
    val appVersion: String,
    val division: String,
    val siteType: String,
    val siteCodePrefix: String,
    val siteCodeSuffix: String,
    val authKey: String,
)
