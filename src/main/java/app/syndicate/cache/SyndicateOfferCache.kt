/*
 * Memoizes one offer per SyndicateSize. Each offer combines a combination count, taken from the
 * lottery's rules for that size's picks and bonus picks, with the price range from
 * SyndicatePricer. The first request for a size computes and stores the offer, and later requests
 * reuse it.
 */
package app.syndicate.cache

import app.money.SyndicateSizeData
import app.pricing.SyndicatePricer
import app.rules.RulesRepository
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import lottery.syndicate.convert.getBonusPicksCount
import lottery.syndicate.convert.getPicksCount

class SyndicateOfferCache(
    private val rulesRepository: RulesRepository,
    private val syndicatePriceCalculator: SyndicatePricer,
) {

    /**
     * Only computeOffer writes to this map, and nothing here removes entries.
     */
    private val offerCache = mutableMapOf<SyndicateSize, SyndicateSizeData>()

    suspend fun getOffer(size: SyndicateSize): SyndicateSizeData {
        return offerCache[size] ?: computeOffer(size)
    }

    private suspend fun computeOffer(size: SyndicateSize): SyndicateSizeData {
        val combinationsRange = loadPriceRange(size)
        val priceRange = syndicatePriceCalculator.loadPriceRange(size)
        val offer = SyndicateSizeData(size, combinationsRange, priceRange)
        offerCache[size] = offer
        return offer
    }

    /**
     * Returns the value the rules give for this size's pick and bonus pick counts; computeOffer
     * stores it as the combinations range.
     */
    private suspend fun loadPriceRange(size: SyndicateSize): Int {
        val rules = rulesRepository.fetchRules(size.lotteryTag)
        return rules.valueFor(
            size.getPicksCount(rules),
            size.getBonusPicksCount(rules)
        )
    }
}
