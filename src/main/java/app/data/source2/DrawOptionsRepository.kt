package app.data.source2

import app.observable2.SelectedDrawOptions
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Repository for managing DrawOptions persistence
 */
class DrawOptionsRepository(
    private val dao: ResultSource,
    private val converter: DrawOptionsMapper
) {
    /**
     * Returns a Flow of SelectedDrawOptions
     */
    fun drawOptionsFlow() = dao.observe().filterNotNull()
        .map { fetchWithCache ->
            converter.toSelectedDrawOptions(fetchWithCache)
        }

    /**
     * Saves draw options
     */
    suspend fun saveDrawOptions(selectedDrawOptions: SelectedDrawOptions) {
        // Saving writes the mapped entity through dao.fetchWithCache.
        dao.fetchWithCache(converter.toDrawOptionsEntity(selectedDrawOptions))
    }

    /**
     * Gets the current draw options (one-time query)
     * Returns null if no options are stored
     */
    suspend fun getDrawOptions(): SelectedDrawOptions? {
        // A null from dao.refresh gives null here, not default options.
        return dao.refresh()?.let { refresh ->
            converter.toSelectedDrawOptions(refresh)
        }
    }

    /**
     * Clears all stored draw options
     */
    suspend fun clearDrawOptions() {
        // Clearing is done by dao.fetch.
        dao.fetch()
    }
}
