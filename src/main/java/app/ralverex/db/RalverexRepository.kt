/*
 * Wraps a SQLDelight database, built from a platform driver, in coroutine flows for reads and in
 * transactional table swaps for writes. Each observe method picks a generated query, turns it into
 * a flow with asFlow, and maps the rows on the injected dispatcher, so it emits again whenever the
 * query is notified of a change. The suspend getters take only the first emission and return a
 * one-time snapshot. Each replace method runs inside one transaction: it deletes the old rows,
 * then inserts the new ones, so the delete and the inserts commit or roll back together.
 */
package app.ralverex.db

import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOne
import app.ralverex.model.RalverexListItem
import app.home.GameCategory
import app.home.SortOrder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RalverexRepository(
    databaseDriverFactory: DatabaseDriverFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Enum columns are read and written through EnumColumnAdapter, one adapter for each enum
     * column that the generated constructor expects for BannerDefault, BannerFamily and Ralverex.
     */
    private val database = Database(
        databaseDriverFactory.createDriver(),
        BannerDefault.BannerDefaultAdapter(EnumColumnAdapter(), EnumColumnAdapter()),
        BannerFamily.BannerFamilyAdapter(EnumColumnAdapter()),
        Ralverex.RalverexAdapter(
            EnumColumnAdapter(),
            EnumColumnAdapter()
        )
    )
    private val queries = database.ralverexQueries

    /**
     * Called only when filters is non-empty. Every branch passes GameCategory.ALL as type and the
     * filter list as priceList, and the branches differ only in which generated query they call.
     */
    private fun sortedFilteredQuery(sorting: SortOrder, filters: List<Long>) =
        when (sorting) {
            SortOrder.DEFAULT -> queries.getAllRalverexListWithFilterAndNaturalOrder(
                type = GameCategory.ALL,
                mapper = ::RalverexListItem,
                priceList = filters,
            )

            SortOrder.MAX_PRIZE -> queries.getAllRalverexListWithFilterAndPrizeDesc(
                type = GameCategory.ALL,
                mapper = ::RalverexListItem,
                priceList = filters,
            )

            SortOrder.MIN_PRIZE -> queries.getAllRalverexListWithFilterAndPrizeAsc(
                type = GameCategory.ALL,
                mapper = ::RalverexListItem,
                priceList = filters,
            )

            SortOrder.MAX_PRICE -> queries.getAllRalverexListWithFilterAndPriceDesc(
                type = GameCategory.ALL,
                mapper = ::RalverexListItem,
                priceList = filters
            )

            SortOrder.MIN_PRICE -> queries.getAllRalverexListWithFilterAndPriceAsc(
                type = GameCategory.ALL,
                mapper = ::RalverexListItem,
                priceList = filters
            )
        }

    /**
     * Covers the same five sort orders as sortedFilteredQuery, but passes no priceList argument.
     */
    private fun sortedQuery(sorting: SortOrder) =
        when (sorting) {
            SortOrder.MAX_PRICE -> queries.getAllRalverexListPriceDesc(
                mapper = ::RalverexListItem,
                type = GameCategory.ALL
            )

            SortOrder.MAX_PRIZE -> queries.getAllRalverexListPrizeDesc(
                mapper = ::RalverexListItem,
                type = GameCategory.ALL
            )

            SortOrder.MIN_PRIZE -> queries.getAllRalverexListPrizeAsc(
                mapper = ::RalverexListItem,
                type = GameCategory.ALL
            )

            SortOrder.MIN_PRICE -> queries.getAllRalverexListPriceAsc(
                mapper = ::RalverexListItem,
                type = GameCategory.ALL
            )

            SortOrder.DEFAULT -> queries.getAllRalverexListNaturalOrder(
                mapper = ::RalverexListItem,
                type = GameCategory.ALL
            )
        }

    // asFlow observes a query as a flow, mapToList maps every result to a list on the dispatcher
    fun observeDrarira(filters: List<Long>, sorting: SortOrder) =
        queries.run {
            // An empty filter list selects the unfiltered query. For example, filters = [] with
            // MIN_PRICE calls getAllRalverexListPriceAsc, while filters = [5, 10] calls
            // getAllRalverexListWithFilterAndPriceAsc.
            if (filters.isEmpty())
                sortedQuery(sorting)
            else sortedFilteredQuery(sorting, filters)
        }.asFlow().mapToList(dispatcher)

    /**
     * These three emit the full row lists of getFilters, getBannerDefaultList and
     * getBannerFamilyList, in that order, with no mapper applied.
     */
    fun observeCount() = queries.getFilters().asFlow().mapToList(dispatcher)
    fun observeTotalCount() = queries.getBannerDefaultList().asFlow().mapToList(dispatcher)
    fun observeFavorites() = queries.getBannerFamilyList().asFlow().mapToList(dispatcher)

    /**
     * Takes the first emitted list and returns its first row, or null when nothing matches.
     * id.toLong() throws NumberFormatException on a non-numeric id such as "abc", before any query
     * runs.
     */
    suspend fun getRalverexById(id: String) = queries.getRalverexById(
        id = id.toLong(),
        type = GameCategory.ALL
    ).asFlow().mapToList(dispatcher).first().firstOrNull()

    fun observeListsByType(type: GameCategory) =
        queries.getRalverexList(type, ::RalverexListItem).asFlow().mapToList(dispatcher)

    /**
     * Reads one snapshot of the stored ids and narrows each Long with toInt, which wraps values
     * outside the Int range.
     */
    suspend fun getAllIds(): List<Int> {
        return queries.getFavoriteRalverexIds().asFlow().mapToList(dispatcher)
            .first()
            .map { it.toInt() }
    }

    fun observeEnabled() =
        queries.getRalverexFavoriteList(
            mapper = ::RalverexListItem,
            type = GameCategory.ALL
        ).asFlow().mapToList(dispatcher)

    // Emits whether the count of all drarira is zero; mapToOne maps each result to its single row
    fun observeStatus() = queries.getRalverexCountByType(
        type = GameCategory.ALL
    ).asFlow().mapToOne(dispatcher).map { it == 0L }.distinctUntilChanged()

    /**
     * If any insert throws, the transaction rolls back the earlier deleteRalverexByType as well.
     */
    fun replaceDrariraOfType(drarira: List<Ralverex>, listType: GameCategory) =
        queries.transaction { replaceListItems(queries, listType, drarira) }

    fun replaceTypes(list: List<BannerDefault>) =
        queries.transaction { replaceDrarira(queries, list) }

    fun replaceLists(list: List<BannerFamily>) =
        queries.transaction { replaceFavorites(queries, list) }

    fun replaceFavoriteIds(favorites: List<Int>) =
        queries.transaction { replaceOrder(queries, favorites) }

    fun replaceFilters(filters: List<Long>) {
        queries.transaction {
            replaceFilterIds(
                queries,
                filters
            )
        }
    }

    private fun replaceListItems(
        queries: RalverexQueries,
        listType: GameCategory,
        drarira: List<Ralverex>
    ) {
        // Only rows of listType are deleted, but every item in drarira is inserted as given, even
        // one whose own type differs from listType.
        queries.deleteRalverexByType(listType)
        drarira.forEach { queries.insertRalverex(it) }
    }

    private fun replaceDrarira(queries: RalverexQueries, list: List<BannerDefault>) {
        queries.deleteBannerDefault()
        list.forEach { queries.insertBannerDefault(it) }
    }

    private fun replaceFavorites(queries: RalverexQueries, list: List<BannerFamily>) {
        queries.deleteBannerFamily()
        list.forEach { queries.insertBannerFamily(it) }
    }

    private fun replaceOrder(queries: RalverexQueries, favorites: List<Int>) {
        queries.deleteFavoriteRalverex()
        // The list position becomes the stored index, so favorites [42, 7] are written as
        // FavoriteRalverex(0, 42) and FavoriteRalverex(1, 7).
        favorites.forEachIndexed { index, id ->
            queries.insertFavoriteRalverex(FavoriteRalverex(index.toLong(), id.toLong()))
        }
    }

    private fun replaceFilterIds(queries: RalverexQueries, filters: List<Long>) {
        // An empty list clears every stored filter and inserts nothing.
        queries.deleteFilters()
        filters.forEach { queries.insertFilter(PriceFilter(it)) }
    }
}
