/*
 * Fetches the remote host page configuration and stores its new-solution flag in settings; a
 * failed fetch throws before anything is stored.
 */
package hostpage

import app.preferences.SettingsStore

class HostPageConfigSync(
    private val preferencesRepository: SettingsStore,
    private val api: HostPageApi,
) {

    suspend fun syncHostPageConfig() {
        val config = api.fetchHostPageConfig()
        preferencesRepository.setUseNewHostpage(config.isNewSolutionUsed)
    }
}
