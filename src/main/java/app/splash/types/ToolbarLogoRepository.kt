/*
 * Syncs a remote display flag into local storage, then exposes the stored flag as a splash step.
 * Observers see the new step after each successful sync.
 */
package app.splash.types

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ToolbarLogoRepository(
    private val api: ToolbarLogoApi,
    private val dataStore: ToolbarLogoDataStore
) {

    suspend fun syncLogoConfig() {
        // If the fetch throws, the exception reaches the caller and the stored flag stays
        // unchanged.
        val config = api.fetchLogoConfig()
        dataStore.setSwitchEnabled(v = config.displaySwitch)
    }

    fun observeLogoType(): Flow<SplashStep> =
        dataStore.observeSwitchEnabled()
        .map { if (it) SplashStep.SWITCH else SplashStep.LOGO }

}
