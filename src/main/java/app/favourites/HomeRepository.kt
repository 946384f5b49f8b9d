/*
 * Assembles the home screen as flows. Each section flow combines a database observation with UI
 * state held in screenSettingsCache, converts rows through HomeConverter, and emits null when it
 * has nothing to show. getSections joins seven such flows into one ordered list. getSearchResults
 * and getStatusFlow are separate entry points. Several sections use transformLatest, so a change
 * in the offline flag or in the selection cancels the running database observation and starts a
 * new one.
 */
package app.favourites

import app.common.PriceFormatter
import app.common.normalize
import app.ralverex.db.RalverexRepository
import app.ralverex.db.RalverexRepositoryFactory
import app.favourites.convert.HomeConverter
import app.home.AudienceType
import app.home.BannerCarouselAnimation
import app.home.RalverexItem
import app.ralverex.model.RalverexListItem
import app.home.FilterItem
import app.home.GameCategory
import app.home.HomeState
import model.RefreshState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Only configuration is required. By default the database repository is built from it, and the
 * shared UiStates.INSTANCE supplies filter, selection, paging and offline state.
 */
class HomeRepository(private val configuration: ApiConfiguration,
                     private val db : RalverexRepository = RalverexRepositoryFactory.create(configuration),
                     private val screenSettingsCache : UiStates = UiStates.INSTANCE,
                     private val converter : HomeConverter = HomeConverter()) {
    private fun createScreenFlow(): Flow<HomeState.AllList> {
        // combine emits nothing until all five sources have emitted once. After that, an emission
        // from any one of them rebuilds the whole AllList.
        return combine(
            screenSettingsCache.filterState,
            getSavedItems(),
            db.observeCount(),
            screenSettingsCache.itemsState,
            screenSettingsCache.filtersExpanded
        ) { sort, savedItems, count, selected, expandCount ->
            HomeState.AllList(
                sorting = sort,
                filters = count.map {
                    // Each count value becomes an Int key. A filter is marked selected when that
                    // key appears in itemsState. A null from PriceFormatter gives an empty label.
                    val key = it.toInt()
                    FilterItem(key, PriceFormatter.format(it) ?: "", key in selected)
                }.let {
                    // Collapsed filters keep only the selected entries. For example, keys 10, 20
                    // and 30 with only 20 selected leave just the 20 filter.
                    if (expandCount) it
                    else it.filter { item : FilterItem -> item.isSelected }
                },
                items = savedItems,
                areFiltersExpanded = expandCount
            )
        }
    }

    fun getSections(): Flow<List<HomeState?>> {
        val flows: List<Flow<HomeState?>> = listOf(
            getRecentSection(),
            getNewSection(),
            getPlayedFlow(),
            getFavouriteItems(),
            getFamilySection(),
            createScreenFlow(),
            flowOf(HomeState.Buttons)
        )
        // The emitted list follows the order of flows, so each section keeps a fixed position and
        // empty sections stay as null. distinctUntilChanged drops a list that equals the previous
        // one.
        val combinedFlow = combine(flows) { it.toList() }
        return combinedFlow.distinctUntilChanged()
    }

    private fun getFamilySection(): Flow<HomeState.BannerCarousel?> {
        return combine(
            db.observeFavorites().map { list ->
                converter.toFamily(list)
            },
            screenSettingsCache.countState
        ) { list, count ->
            if (list.isNotEmpty()){
                // The banner title is the family of the first converted element, with a 5000
                // animation value and the page taken from countState.
                HomeState.BannerCarousel(AudienceType.FAMILY, count, list.first().family, list, BannerCarouselAnimation(5000))
            } else null
        }
    }
    private fun getRecentSection(): Flow<HomeState.BannerCarousel?> {
        return combine(
            db.observeTotalCount().map { list ->
                converter.toRecent(list)
            },
            screenSettingsCache.pageState
        ) { list, page ->
            if (list.isNotEmpty()){
                // This banner has no family title and takes its page from pageState.
                HomeState.BannerCarousel(AudienceType.DEFAULT, page, null, list, BannerCarouselAnimation(5000))
            } else null
        }
    }
    private fun getHistoryFlow(): Flow<List<RalverexListItem>>{
        return combine(
            screenSettingsCache.itemsState,
            screenSettingsCache.filterState
        ) { items, sort ->
            items to sort
        }.transformLatest {
            // Selected ids are converted to Long before the query. transformLatest drops the
            // previous query whenever the selection or the sort changes.
            emitAll(db.observeDrarira(it.first.map { id -> id.toLong() }, it.second))
        }
    }
    /**
     * The check isOffline == true treats a null errorState as online.
     */
    private fun getSavedItems() : Flow<List<RalverexItem>>{
        return combine(
            getHistoryFlow(),
            screenSettingsCache.errorState
        ) { items, isOffline ->
                converter.toItems(items, isOffline == true, true)
        }
    }
    fun getSearchResults() : Flow<List<RalverexItem>>{
        return combine(
            getHistoryFlow(),
            screenSettingsCache.errorState,
            screenSettingsCache.selectedState
        ) { items, isOffline, searchText ->
            val normalizedSearchText = searchText?.let {
                // Search text shorter than three characters becomes null, which turns filtering
                // off. For example, "ab" returns every item, while "abc" keeps names whose
                // normalized form contains "abc".
                if (it.length >= 3) it.normalize() else null
            }
            converter.toItems(items, isOffline == true, true)
                .filter { item ->
                    normalizedSearchText == null ||
                    item.name.normalize().contains(normalizedSearchText)
                }
        }
    }
    private fun getFavouriteItems(): Flow<HomeState.RalverexCarousel?> {
        // The favourites carousel is shown only while errorState is true. Any other value emits a
        // single null, which hides the section.
        return screenSettingsCache.errorState.transformLatest { isOffline ->
            emitAll(if (isOffline == true) getFavouritesFlow() else flow{ emit(null) })
        }
    }
    private fun getFavouritesFlow() = db.observeEnabled().map { list ->
        converter.toItems(list, true, false).let {
            if (it.isNotEmpty()) HomeState.RalverexCarousel( GameCategory.FAVOURITES, it)
            else null
        }
    }
    private fun getPlayedFlow() : Flow<HomeState.RalverexCarousel?> {
        // Each offline change restarts the most-played query so the conversion uses the current
        // flag.
        return screenSettingsCache.errorState.transformLatest { isOffline ->
            emitAll(
                db.observeListsByType(GameCategory.MOST_PLAYED).map { list ->
                    converter.toItems(list, isOffline == true, true)
                        .let {
                            if (it.isNotEmpty()) HomeState.RalverexCarousel(GameCategory.MOST_PLAYED, it)
                            else null
                        }
                }
            )
        }
    }
    private fun getNewSection() = db.observeListsByType(GameCategory.NEW).map { list ->
        converter.toItems(list, false, false).let {
            if (it.isNotEmpty()) HomeState.RalverexCarousel(GameCategory.NEW, it)
            else null
        }
    }

    fun getStatusFlow(): Flow<HomeState?> {
        return combine(
            db.observeStatus(),
            screenSettingsCache.resultState
        ) { status, resultState ->
            when {
                // A false status hides the indicator whatever the refresh state. With status true,
                // Loading gives LoadingState and Failed gives an ErrorState carrying its
                // throwable.
                !status -> null
                resultState is RefreshState.Loading -> HomeState.LoadingState
                resultState is RefreshState.Failed -> HomeState.ErrorState(resultState.throwable)
                else -> null
            }
        }
    }
}
