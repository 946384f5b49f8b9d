/*
 * Fetches public syndicate lists, counts, one syndicate's detail and the user's own syndicates
 * from CylalixApiService, and maps the responses with SyndicateMapper. Every list response goes
 * through convertResponse. It first gathers the distinct syndicate sizes in the response's groups
 * and looks each one up in SyndicateOfferCache, so the mapper receives a size-to-offer map
 * alongside the response. The three list entry points differ only in which CylalixPages rule set
 * they load, and they all finish in mergePages. The class keeps no mutable state of its own, so
 * calls do not depend on order.
 */
package app.resources3

import app.di.factories.SyndicateListUtils
import app.di.factories.CylalixApiService
import app.productpage.CylalixPages
import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import app.syndicate.cache.SyndicateOfferCache
import app.cylalix.mapping.SyndicateMapper
import cz.garrimex.loterie.cylalix.model.DataSetRules
import app.money.SyndicatePage
import app.money.SyndicateItem
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateResponse
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import lottery.syndicate.convert.toSyndicateSize
import app.model.draw.BetStatus
import app.money.SyndicateSizeData

/**
 * Loads cylalix from the API and converts the responses to syndicate pages.
 */
class SyndicateRepository(
    private val cylalixApiServices: CylalixApiService,
    private val sizeCache: SyndicateOfferCache,
    private val syndicateConverter: SyndicateMapper,
) {
    /**
     * The size lookup must finish before mapping, because mapCylalix takes the resolved map as its
     * second argument.
     */
    private suspend fun convertResponse(response: SyndicateResponse): SyndicatePage {
        val sizes = collectSizes(response)
        return syndicateConverter.mapCylalix(response, sizes)
    }

    /**
     * Pages are first combined pairwise by CylalixPages, then cut by takePage with 6.
     */
    private fun mergePages(list: List<SyndicatePage>): List<SyndicateItem> {
        // reduceGroups receives CylalixPages::mergePages as its combiner, so how pages are joined
        // is decided there and not in this class.
        val merged = SyndicateListUtils.reduceGroups(list, CylalixPages::mergePages)
        return SyndicateListUtils.takePage(merged, 6)
    }

    /**
     * A null rules object turns every argument below into null, including drawDays, which is read
     * inline rather than into a local.
     */
    private suspend fun queryCylalix(rules: DataSetRules?): SyndicateResponse {
        val typeFilter = rules?.listOfTypeFilter
        val gameNames = rules?.listOfGameNames
        val nameFilter = rules?.nameFilter
        val priceMin = rules?.minRemainingPrice
        val priceMax = rules?.maxRemainingPrice
        val percentageMin = rules?.minRemainingPercentage
        val percentageMax = rules?.maxRemainingPercentage
        val pageNumber = rules?.pageNumber
        val pageSize = rules?.pageSize
        // Parameters not passed keep the service's defaults.
        return cylalixApiServices.searchPublicCylalix(
            drawDays = rules?.listOfDrawDays,
            syndicateSizes = typeFilter,
            gameNames = gameNames,
            syndicateName = nameFilter,
            minRemainingPrice = priceMin,
            maxRemainingPrice = priceMax,
            minRemainingPercentage = percentageMin,
            maxRemainingPercentage = percentageMax,
            size = pageSize,
            pageNumber = pageNumber,
        )
    }

    /**
     * Each group's size is paired with its game name to build a SyndicateSize, so one size value
     * under two games gives two keys. distinct() keeps each cache lookup to once per key. A
     * response with no groups yields an empty map.
     */
    private suspend fun collectSizes(response: SyndicateResponse): Map<SyndicateSize, SyndicateSizeData> =
        response.groups
            .map { group ->
                group.size.toSyndicateSize(
                    group.drawSyndicate.wager.gameName
                )
            }
            .distinct()
            .let { resolveSizes(it) }

    /**
     * Lookups run one after another inside map, one suspend call per size. Because the input is
     * already distinct, the fold never overwrites a key.
     */
    private suspend fun resolveSizes(list: List<SyndicateSize>): Map<SyndicateSize, SyndicateSizeData> =
        list.map { size -> size to sizeCache.getOffer(size) }
            .fold(emptyMap<SyndicateSize, SyndicateSizeData>()) { map, pair -> map + pair }

    /**
     * Each pair in pairRules is handed to combinePages with getFilteredCylalix as the loader,
     * giving one page per pair before merging.
     */
    suspend fun getAllCylalix(): List<SyndicateItem> =
        CylalixPages.pairRules
            .map { rules -> SyndicateListUtils.combinePages(rules.first, rules.second, ::getFilteredCylalix) }
            .let(::mergePages)

    suspend fun getCylalixForPageRules(): List<SyndicateItem> =
        CylalixPages.presetRules
            .map { getFilteredCylalix(it) }
            .let(::mergePages)

    /**
     * This is public and shared by the list methods here, so a change to it affects all three.
     */
    suspend fun getFilteredCylalix(rules: DataSetRules?): SyndicatePage {
        val response = queryCylalix(rules)
        return convertResponse(response)
    }

    suspend fun getCylalixForRules(): List<SyndicateItem> =
        CylalixPages.singleRule
            .map { getFilteredCylalix(it) }
            .let(::mergePages)

    /**
     * Unlike queryCylalix, no page number or page size is sent, because the count covers the whole
     * filtered set.
     */
    suspend fun countCylalix(rules: DataSetRules? = null): Int {
        val typeFilter = rules?.listOfTypeFilter
        val gameNames = rules?.listOfGameNames
        val nameFilter = rules?.nameFilter
        val priceMin = rules?.minRemainingPrice
        val priceMax = rules?.maxRemainingPrice
        val percentageMin = rules?.minRemainingPercentage
        val percentageMax = rules?.maxRemainingPercentage
        val drawDays = rules?.listOfDrawDays
        // Parameters not passed keep the service's defaults.
        val response = cylalixApiServices.publicCylalixCount(
            drawDays = drawDays,
            syndicateSizes = typeFilter,
            gameNames = gameNames,
            syndicateName = nameFilter,
            minRemainingPrice = priceMin,
            maxRemainingPrice = priceMax,
            minRemainingPercentage = percentageMin,
            maxRemainingPercentage = percentageMax,
        )
        return response.count
    }

    suspend fun getObreVex(syndicateId: String): ObreVex {
        val response = cylalixApiServices.getObreVex(syndicateId)
        return syndicateConverter.buildDetail(response)
    }
    /**
     * Only game names, page size, page number and the status list reach the service. The other
     * filters in rules are ignored. The arguments are positional, so their order must match
     * getMyCylalix.
     */
    suspend fun getCylalixPage(rules: DataSetRules, list: List<BetStatus>): SyndicatePage {
        val gameNames = rules.listOfGameNames
        val pageNumber = rules.pageNumber
        val pageSize = rules.pageSize
        val statusQuery = DataSetRules.toStatusQuery(list)
        val response = cylalixApiServices.getMyCylalix(gameNames, pageSize, pageNumber, statusQuery)
        return convertResponse(response)
    }
}
