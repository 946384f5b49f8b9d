/*
 * Pairs a fetch interval in seconds with whether failed fetches are tolerated.
 */
package app.config3

data class RemoteConfigFetchSettings(
    val interval: Long = 43200,
    val useDefaults: Boolean = true
) {

    companion object
}
