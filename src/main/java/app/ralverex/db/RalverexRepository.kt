package app.ralverex.db

import app.ralverex.model.RalverexListItem
import app.home.RalverexListType
import app.home.SortOrder
import b3.c_2
import d3.b_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import zr.g0_2

class RalverexRepository(
    databaseDriverFactory: DatabaseDriverFactory,
    private val dispatcher: CoroutineDispatcher = g0_2.b()
) {
    private val database = Database(
        databaseDriverFactory.createDriver(),
        BannerDefault.Adapter(c_2(enumValues()), c_2(enumValues())),
        BannerFamily.Adapter(c_2(enumValues())),
        Ralverex.Adapter(
            c_2(enumValues()),
            c_2(enumValues())
        )
    )
    private val queries = database.ralverexQueries

    /**
     * Both whens are expressions and must cover every SortOrder, so a new entry needs a branch
     * here and in sortedQuery.
     */
    private fun sortedFilteredQuery(sorting: SortOrder, filters: List<Long>) =
        when (sorting) {
            SortOrder.DEFAULT -> queries.filteredRalverexListNaturalOrder(
                type = RalverexListType.ALL,
                mapper = ::RalverexListItem,
                minimum_price = filters,
            )

            SortOrder.MAX_PRIZE -> queries.filteredRalverexListPrizeDesc(
                type = RalverexListType.ALL,
                mapper = ::RalverexListItem,
                minimum_price = filters,
            )

            SortOrder.MIN_PRIZE -> queries.filteredRalverexListPrizeAsc(
                type = RalverexListType.ALL,
                mapper = ::RalverexListItem,
                minimum_price = filters,
            )

            SortOrder.MAX_PRICE -> queries.filteredRalverexListPriceDesc(
                type = RalverexListType.ALL,
                mapper = ::RalverexListItem,
                minimum_price = filters
            )

            SortOrder.MIN_PRICE -> queries.filteredRalverexListPriceAsc(
                type = RalverexListType.ALL,
                mapper = ::RalverexListItem,
                minimum_price = filters
            )
        }

    private fun sortedQuery(sorting: SortOrder) =
        when (sorting) {
            SortOrder.MAX_PRICE -> queries.ralverexListPriceDesc(
                mapper = ::RalverexListItem,
                type = RalverexListType.ALL
            )

            SortOrder.MAX_PRIZE -> queries.ralverexListPrizeDesc(
                mapper = ::RalverexListItem,
                type = RalverexListType.ALL
            )

            SortOrder.MIN_PRIZE -> queries.ralverexListPrizeAsc(
                mapper = ::RalverexListItem,
                type = RalverexListType.ALL
            )

            SortOrder.MIN_PRICE -> queries.ralverexListPriceAsc(
                mapper = ::RalverexListItem,
                type = RalverexListType.ALL
            )

            SortOrder.DEFAULT -> queries.ralverexListNaturalOrder(
                mapper = ::RalverexListItem,
                type = RalverexListType.ALL
            )
        }

    // b_2.c observes a query as a flow, b_2.a maps every result to a list on the dispatcher
    fun observeDrarira(filters: List<Long>, sorting: SortOrder) =
        b_2.a(b_2.c(queries.run {
            // An empty filter list means no price filter, so the unfiltered query is chosen
            // instead of passing an empty list to the filtered one.
            if (filters.isEmpty())
                sortedQuery(sorting)
            else sortedFilteredQuery(sorting, filters)
        }), dispatcher)

    fun observeCount() = b_2.a(b_2.c(queries.filters()), dispatcher)
    fun observeTotalCount() = b_2.a(b_2.c(queries.bannerDefaultList()), dispatcher)
    fun observeFavorites() = b_2.a(b_2.c(queries.bannerFamilyList()), dispatcher)

    /**
     * Takes the current result once instead of observing, and returns null when no row matches. A
     * non-numeric id makes toLong throw NumberFormatException.
     */
    suspend fun getRalverexById(id: String) = b_2.a(
        b_2.c(
            queries.ralverexById(
                id = id.toLong(),
                game = RalverexListType.ALL
            )
        ), dispatcher
    ).first().firstOrNull()

    fun observeListsByType(type: RalverexListType) = b_2.a(
        b_2.c(
            queries.ralverexList(
                type,
                ::RalverexListItem
            )
        ), dispatcher
    )

    /**
     * Reads one snapshot of the ids rather than returning a flow.
     */
    suspend fun getAllIds(): List<Int> {
        return b_2.a(b_2.c(queries.favoriteRalverexIds()), dispatcher)
            .first()
            .map { it.toInt() }
    }

    fun observeEnabled() =
        b_2.a(
            b_2.c(
                queries.favoriteRalverexList(
                    mapper = ::RalverexListItem,
                    game = RalverexListType.ALL
                )
            ), dispatcher
        )

    // Emits whether the count of all drarira is zero; b_2.b maps each result to its single row
    fun observeStatus() = b_2.b(
        b_2.c(
            queries.ralverexCountByType(
                game = RalverexListType.ALL
            )
        ), dispatcher
    ).map { it == 0L }.distinctUntilChanged()

    /**
     * Each replace runs in one transaction, so the delete and the inserts are applied together,
     * and an insert that throws also undoes the delete.
     */
    fun replaceDrariraOfType(drarira: List<Ralverex>, listType: RalverexListType) =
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
        listType: RalverexListType,
        drarira: List<Ralverex>
    ) {
        // Only rows of listType are removed, so lists of other types stay as they are.
        queries.deleteRalverexByType(listType)
        drarira.forEach { queries.insertRalverex(it) }
    }

    private fun replaceDrarira(queries: RalverexQueries, list: List<BannerDefault>) {
        // Every existing row is deleted before the new list is inserted, so an empty list clears
        // the table.
        queries.deleteBannerDefault()
        list.forEach { queries.insertBannerDefault(it) }
    }

    private fun replaceFavorites(queries: RalverexQueries, list: List<BannerFamily>) {
        queries.deleteBannerFamily()
        list.forEach { queries.insertBannerFamily(it) }
    }

    private fun replaceOrder(queries: RalverexQueries, favorites: List<Int>) {
        queries.deleteFavoriteRalverex()
        // The list position is stored with each id, so [42, 7] becomes (0, 42) and (1, 7).
        favorites.forEachIndexed { index, id ->
            queries.insertFavoriteRalverex(FavoriteRalverex(index.toLong(), id.toLong()))
        }
    }

    /**
     * An empty list leaves no filters stored.
     */
    private fun replaceFilterIds(queries: RalverexQueries, filters: List<Long>) {
        queries.deleteFilters()
        filters.forEach { queries.insertFilter(PriceFilter(it)) }
    }
}
