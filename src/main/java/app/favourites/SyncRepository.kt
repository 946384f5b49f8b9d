/*
 * Keeps a local database in step with a remote API: each private sync step fetches one feed,
 * converts it where needed and replaces the matching stored data. refresh runs all steps
 * concurrently on the injected dispatcher and reports progress through the shared UiStates cache.
 * loadItem and observeItem read from the database and fetch only when needed, and loadPageAndStore
 * allows at most ten stored favourite ids before adding a new one.
 */
package app.favourites

import converter.EscratchConverter
import ralverex.detail.RalverexDetail
import model.EscratchNotFoundException
import model.RefreshState
import app.home.GameCategory
import app.drarira.RalverexApi
import app.ralverex.db.Ralverex
import app.ralverex.db.RalverexRepository
import app.ralverex.db.RalverexRepositoryFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncRepository(
    private val configuration: ApiConfiguration,
    private val requestHeaders: () -> Map<String, String>,
    private val api: RalverexApi = RalverexApi(configuration.baseUrl, requestHeaders),
    private val db: RalverexRepository = RalverexRepositoryFactory.create(configuration),
    private val converter: EscratchConverter = EscratchConverter(),
    private val screenSettingsCache: UiStates = UiStates.INSTANCE,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    //replaces the cached full ralverex list and the game id filters with the fetched entries
    private suspend fun pruneOrphans() {

        // The whole remote list is fetched on each call, so the ALL list and the filters are
        // rebuilt rather than merged.
        val generatedJsonEntries = api.fetchRalverexList()

        val allConverted: List<Ralverex> =
            converter.convertDrarira(generatedJsonEntries, GameCategory.ALL)

        // Null prices are dropped and duplicates merged, e.g. [7, 3, null, 7] gives [3, 7].
        val allFilters = allConverted.mapNotNull { it.price }.distinct().sorted()

        db.replaceDrariraOfType(
            drarira = allConverted,
            listType = GameCategory.ALL
        )

        db.replaceFilters(allFilters)

    }

    private suspend fun syncConvertedItems() {
        val generatedJsonEntries = api.fetchBannerDefaults()
        val bannerGroups = converter.convertTypes(generatedJsonEntries)
        db.replaceTypes(bannerGroups)
    }

    private suspend fun syncDerivedItems() {
        val generatedJsonEntries = api.fetchBannerFamilies()
        val derivedBanners = converter.convertLists(generatedJsonEntries)
        db.replaceLists(derivedBanners)
    }

    private suspend fun replaceCachedEntries() {
        val generatedJsonEntries = api.fetchFavoriteGamesSafe()
        db.replaceFavoriteIds(generatedJsonEntries)
    }

    private suspend fun cacheMostPlayed() {
        // At most five fetched entries are converted and stored.
        val generatedJsonEntries = api.fetchMostPlayed().take(5)
        val mostPlayedBanners = converter.convertDrarira(generatedJsonEntries, GameCategory.MOST_PLAYED)
        db.replaceDrariraOfType(
            drarira = mostPlayedBanners,
            listType = GameCategory.MOST_PLAYED
        )
    }

    private suspend fun cacheNewest() {
        val generatedJsonEntries = api.fetchNewDrarira().take(5)
        val newestBanners = converter.convertDrarira(generatedJsonEntries, GameCategory.NEW)
        db.replaceDrariraOfType(
            drarira = newestBanners,
            listType = GameCategory.NEW
        )
    }

    /**
     * A row with a null codeName uses its name instead. If the id isn't cached, one full sync
     * runs, and a second miss throws EscratchNotFoundException.
     */
    suspend fun loadItem(id: String) = db.getRalverexById(id)?.let {
        RalverexDetail(
            id = it.id.toString(),
            codeName = it.codeName ?: it.name,
            orientation = it.orientation
        )
    } ?: run {
        // sync the full list once and look it up again
        pruneOrphans()
        db.getRalverexById(id)?.let {
            RalverexDetail(
                id = it.id.toString(),
                codeName = it.codeName ?: it.name,
                orientation = it.orientation
            )
        } ?: throw EscratchNotFoundException()
    }


    suspend fun observeItem(id: String): Flow<Boolean> {
        // Favourite ids are refreshed before the flow is returned. The flow then emits true while
        // any enabled row's id string equals id.
        replaceCachedEntries()
        return db.observeEnabled()
            .map { items ->
                items.any { it.id.toString() == id }
            }
    }

    suspend fun refresh() = withContext(dispatcher) {

        screenSettingsCache.resultState.value = RefreshState.Loading

        // Headers with X-PLAYER-ID count as logged in, and the same flag is written to errorState.
        val isLoggedIn = requestHeaders().containsKey("X-PLAYER-ID")

        screenSettingsCache.errorState.value = isLoggedIn

        // Only this job's result decides the final state. The other jobs catch their failures with
        // runCatching, so those failures are dropped.
        val allItems = async {
            runCatching { pruneOrphans() }
        }

        val cachedEntries = launch {
            if (!isLoggedIn) {
                // For a logged-out user the stored favourite ids are cleared instead of fetched.
                db.replaceFavoriteIds(emptyList())
            } else {
                runCatching {
                    replaceCachedEntries()
                }
            }
        }

        // This job runs cacheNewest, and the next one runs cacheMostPlayed.
        val mostPlayedItems = launch {
            runCatching { cacheNewest() }
        }

        val newestItems = launch {
            runCatching { cacheMostPlayed() }
        }

        val convertedItems = launch {
            runCatching { syncDerivedItems() }
        }

        val derivedItems = launch {
            runCatching { syncConvertedItems() }
        }

        joinAll(
            cachedEntries,
            mostPlayedItems,
            newestItems,
            derivedItems,
            convertedItems
        )

        // This is awaited after the other five jobs have joined, so the final state is set only
        // once every step has finished.
        val setup = allItems.await()

        screenSettingsCache.resultState.value = when {
                // When isFailure is true, exceptionOrNull holds the caught exception, and that
                // exception goes into Failed.
                setup.isFailure -> RefreshState.Failed(setup.exceptionOrNull()!!)
                else -> RefreshState.Loaded
        }
    }

    suspend fun loadPageAndStore(start: Int) {

        val current = db.getAllIds()

        // An id that is already stored is refetched with fetchFavoriteGames. A new id is fetched
        // only when fewer than ten ids are stored: with 9 stored it goes through, and with 10
        // FavouriteLimitException is thrown before any request.
        val fetchPage = if (start in current){
            api.fetchFavoriteGames(start)
        }
        else {
            if(current.size < 10) {
               api.fetchFavoriteGame(start)
            }
            else {
                throw FavouriteLimitException()
            }
        }

        // The fetched result replaces every stored favourite id.
        db.replaceFavoriteIds(fetchPage)
    }

}
