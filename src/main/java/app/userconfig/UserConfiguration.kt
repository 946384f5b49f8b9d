/*
 * Immutable holder of four strings and a list of ids, compared by value.
 */
package app.userconfig

data class UserConfiguration(
    val hostpageApiUrl: String,
    val appId: String,
    val appVersionName: String,
    val gameVerticalIds: List<String>,
    val referer: String
)
