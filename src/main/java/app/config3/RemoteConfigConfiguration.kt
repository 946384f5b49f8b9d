/*
 * Carries Remote Config fetch intervals, a defaults resource id and the app version.
 */
package app.config3

data class RemoteConfigConfiguration(
    val minimumFetchIntervalInSeconds: Long = 43200,
    val fetchTimeoutInSeconds: Long = 5,
    val configDefaults: Int? = null,
    val currentVersion: String
)
