/*
 * Connects screen code to two repositories and a settings cache. Observe methods turn
 * HomeRepository flows into list states, suspend methods pass calls through to SyncRepository, and
 * setters write directly into mutable values of the given UiStates. The default for
 * stateUpdateRepository can use requestHeaders because that parameter is declared before it.
 */
package app.favourites

import app.home.AudienceType
import app.home.SortOrder
import ralverex.detail.BetList
import ralverex.detail.BetListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Repository pro správu seznamu sázek a jejich aktualizací.
 */
class BetListRepository(
    private val configuration: ApiConfiguration,
    private val ralverexRepository: HomeRepository = HomeRepository(configuration),
    private val requestHeaders: () -> Map<String, String>,
    private val stateUpdateRepository: SyncRepository = SyncRepository(configuration, requestHeaders),
    private val screenSettingsCache: UiStates = UiStates.INSTANCE
) {

    /**
     * Uloží do stavu obrazovky opačnou hodnotu, než je předána.
     */
    fun setCollapsed(collapsed: Boolean) {
        screenSettingsCache.filtersExpanded.value = !collapsed
    }

    suspend fun clearUpdates() {
        stateUpdateRepository.refresh()
    }

    suspend fun updateSelectedGame(gameId: String) = stateUpdateRepository.loadItem(gameId)

    /**
     * Sleduje výsledky dostupných hledání.
     */
    fun observeScratchBets(): Flow<BetListState> =
        ralverexRepository.getSearchResults().map {
            // An empty search result becomes BetListState.Empty rather than a Loaded state with no
            // items.
            if (it.isEmpty()) BetListState.Empty else BetListState.Loaded(items = it)
        }

    suspend fun observeFavourite(gameId: String) = stateUpdateRepository.observeItem(gameId)

    /**
     * Sleduje vyfiltrovaný seznam sázek podle statusu.
     */
    fun observeFilteredBets(): Flow<BetList> =
        ralverexRepository.getStatusFlow().flatMapLatest { selectedStatus ->
            val list = if (selectedStatus == null) ralverexRepository.getSections()
            else flowOf(listOf(selectedStatus))
            // flatMapLatest drops the previous inner flow each time a new status arrives. A null
            // status follows all sections, and a chosen status becomes a one-item list.
            list
        }.map {
            BetList(sections = it)
        }

    /**
     * Nastaví číselnou hodnotu nastavení.
     */
    fun setScreenSettingValue(type: AudienceType, value: Int) {
        // DEFAULT writes to pageState and FAMILY writes to countState, so the same value lands in
        // a different cache field for each type.
        val stateHolder = when (type) {
            AudienceType.DEFAULT -> screenSettingsCache.pageState
            AudienceType.FAMILY -> screenSettingsCache.countState
        }
        stateHolder.value = value
    }

    /**
     * Převede krok na číslo a předá ho repozitáři aktualizací.
     */
    suspend fun toggleFavourite(step: String?) {
        // Integer.parseInt turns "3" into 3. A null or non-numeric step throws
        // NumberFormatException before the repository is called.
        stateUpdateRepository.loadPageAndStore(Integer.parseInt(step))
    }

    fun setFilters(filters: List<Int>) {
        screenSettingsCache.itemsState.value = filters
    }

    fun setSearchQuery(key: String?) {
        screenSettingsCache.selectedState.value = key
    }

    fun setSorting(sorting: SortOrder) {
        screenSettingsCache.filterState.value = sorting
    }
}
