/*
 * Sets or clears the persisted force-fetch flag depending on whether a string map holds the
 * config_state key. The key's value is ignored.
 */
package app.config3

internal class RemoteConfigStateStore(private val sharedPrefs: RemoteConfigPreferences) {

    fun updateForceFetchFlag(data: Map<String, String>) {
        sharedPrefs.shouldForceFetch = hasConfigState(data)
    }

    fun hasConfigState(data: Map<String, String>) = data.containsKey(KEY_CONFIG_STATE)

    companion object {
        private const val KEY_CONFIG_STATE = "config_state"
    }
}
