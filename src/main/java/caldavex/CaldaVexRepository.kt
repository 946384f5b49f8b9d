package caldavex

import kotlinx.coroutines.flow.Flow

class CaldaVexRepository(
    private val caldaVexRemoteConfigServices: CaldaVexConfigService,
    private val caldaVexDataStore: CaldaVexDataStore,
) {

    // Refreshes the stored flag from the remote config before handing out the flow.
    suspend fun observeCaldaVex(): Flow<Boolean> {
        // If the fetch throws, no flow is returned and nothing is stored.
        val flow = caldaVexDataStore.showCaldaVexFlow()
        // Collectors see the stored default until this write completes.
        fetchAndStoreConfig()
        return flow
    }

    private suspend fun fetchAndStoreConfig() {
        val configResult = caldaVexRemoteConfigServices.fetchCaldaVexConfig()
        caldaVexDataStore.setShowCaldaVex(
            configResult.display,
        )
    }
}
