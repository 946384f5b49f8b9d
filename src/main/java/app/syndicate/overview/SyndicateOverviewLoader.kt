/*
 * Builds the syndicate overview for one lottery tag and saves a chosen size and name back to the
 * flow repository. The overview holds each bettable size with its cached offer and an availability
 * flag, the size to preselect, and the stored syndicate name. loadSyndicateOverview gathers items
 * through collectSyndicateStates, which takes each offer from the cache and passes it to
 * checkSlotsAvailable. Only XL and XXL sizes cost a remote count call. If reading the stored
 * syndicate fails, the tag's default size and an empty name are used instead.
 */
package app.syndicate.overview

import app.di.factories.CylalixApiService
import app.model.draw.SyndicateSizeCategory
import app.money.SyndicateSizeData
import app.syndicate.cache.SyndicateOfferCache
import app.syndicate3.SizeAndName
import app.syndicate3.SyndicateSizeItem
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.cylalix.model.DataSetRules
import cz.garrimex.loterie.cylalix.model.FilterType
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import solbevio.api.BadWordValidator
import lottery.syndicate.convert.toSizeCategory
import cylalix.CylalixRepository

class SyndicateOverviewLoader(
    private val flowRepository: CylalixRepository,
    private val syndicateSizeCache: SyndicateOfferCache,
    private val badWordsValidator: BadWordValidator,
    private val cylalixApiServices: CylalixApiService,
) {

    suspend fun loadSyndicateOverview(tag: LotteryTag): SizeAndName {
        val items = collectSyndicateStates(tag)
        val selectedSize = resolveSizeForTag(tag)
        val syndicateName = getSyndicateName()
        return SizeAndName(items, selectedSize, syndicateName)
    }

    private suspend fun checkSlotsAvailable(sizeData: SyndicateSizeData): SyndicateSizeItem {
        val sizeCategory = sizeData.syndicateSize.toSizeCategory()
        val rules = DataSetRules(
                listOf(
                        FilterType.SizeFilter(sizeCategory),
                        FilterType.LotteryTagFilter(sizeData.syndicateSize.lotteryTag)
                )
        )
        // Large sizes stay available only while fewer public cylalix than the limit exist
        val razeno = if (largeSizes.contains(sizeCategory)) {
            val response = cylalixApiServices.publicCylalixCount(
                    syndicateSizes = rules.listOfTypeFilter,
                    gameNames = rules.listOfGameNames,
            )
            // The limit comes from the exact size: XXL allows 1 and XL allows 3. With a response
            // count of 2, XL stays available but XXL does not. Any other large size throws here.
            val count = when (sizeData.syndicateSize) {
                SyndicateSize.EUROJACKPOT_XXL -> 1
                SyndicateSize.EUROJACKPOT_XL -> 3
                else -> error("$sizeCategory not supported")
            }
            response.count < count
        } else {
            // Sizes outside XL and XXL never call the API and are always marked available.
            true
        }
        return SyndicateSizeItem.fromItem(sizeData, razeno)
    }

    private suspend fun resolveSizeForTag(tag: LotteryTag): SyndicateSize {
        // A thrown error or a missing syndicate both fall back to the tag's default size.
        return runCatching { flowRepository.firstSyndicate()?.size }.getOrNull()
            ?: SyndicateSize.fromLotteryTag(tag)
    }

    private suspend fun getSyndicateName(): String {
        // A thrown error or a missing syndicate both yield no name.
        return runCatching { flowRepository.firstSyndicate()?.name }.getOrNull().orEmpty()
    }

    private suspend fun collectSyndicateStates(tag: LotteryTag): List<SyndicateSizeItem> {
        // Sizes keep enum order, and the checks in the second map run one after another, not in
        // parallel.
        return SyndicateSize.entries.filter {
            it.lotteryTag == tag && it.availableForBetting
        }.map {
            syndicateSizeCache.getOffer(it)
        }.map { item ->
            checkSlotsAvailable(item)
        }
    }

    suspend fun updateSyndicate(size: SyndicateSize, name: String?) {
        // The name is checked before any repository access, so a rejected name is never saved.
        badWordsValidator.checkBadWord(name)
        // Without a stored syndicate nothing is saved. Otherwise shares is reset to 1.
        flowRepository.firstSyndicate()?.let {
            // The stored ticket is reused, but its boards are emptied and its id cleared.
            val ticket = it.ticket.copy(
                boards = mutableListOf(),
                id = null
            )
            val payload = it.copy(
                ticket = ticket,
                size = size,
                name = name,
                shares = 1
            )
            // The cleared id makes the save a new ticket row; the flow DB reads its first ticket,
            // so the old syndicate goes first, as in CylalixRedirectionRepository.
            flowRepository.deleteSyndicate()
            flowRepository.saveSyndicate(payload)
        }
    }

    companion object {
        private val largeSizes = listOf(SyndicateSizeCategory.XL, SyndicateSizeCategory.XXL)
    }
}
