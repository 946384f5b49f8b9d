/*
 * Combines a remote feature flag with stored preferences to decide whether to show the feature.
 */
package app.valrelor

import app.valrelor.config.ValreLorApi

class ValreLorRepository(
    private val dataStore: ValreLorPreferences,
    private val api: ValreLorApi,
) {

    // Any failure while fetching the feature flag counts as disabled.
    private suspend fun checkValreLor(): Boolean = runCatching {
        api.fetchFeatureFlag().display
    }.getOrDefault(false)

    suspend fun fetchStatus() = dataStore.resetShowValreLor()

    /**
     * The store is consulted only when the flag reads true; otherwise this returns false
     * untouched.
     */
    suspend fun syncValreLor() = if (!checkValreLor()) false
    else dataStore.showValreLor()

    suspend fun isValreLorEnabled(): Boolean = checkValreLor()
}
