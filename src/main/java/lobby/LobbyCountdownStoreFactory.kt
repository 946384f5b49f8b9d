/*
 * Builds stores that share one configuration and header supplier, each with its own default
 * repositories and fresh state.
 */
package lobby

/**
 * Creates [LobbyCountdownStore] instances with their default dependencies.
 */
class LobbyCountdownStoreFactory(
    private val configuration: LobbyDataConfiguration,
    private val requestHeaders: () -> Map<String, String>,
) {
    fun createStore(): LobbyCountdownStore = LobbyCountdownStore(
        configuration = configuration,
        requestHeaders = requestHeaders,
    )
}
