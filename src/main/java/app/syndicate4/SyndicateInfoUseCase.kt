/*
 * Reads the first stored syndicate into a TypeAndShare summary and saves an updated type and share
 * count. Each private loader reads the repository on its own.
 */
package app.syndicate4

import app.syndicate.cache.SyndicateOfferCache
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import java.math.BigDecimal
import cylalix.CylalixRepository
import ticketui.syndicate.TypeAndShare

/**
 * Provides data connected to cylalix in a way that is easy to consume
 */
class SyndicateInfoUseCase(
    private val flowRepository: CylalixRepository,
    private val syndicateSizeCache: SyndicateOfferCache,
) {

    /**
     * Type and shares fall back to defaults when no syndicate exists, but the total-shares and
     * price loaders throw, so the summary needs a stored syndicate.
     */
    suspend fun loadSyndicateSummary(): TypeAndShare {
        val types = SyndicateType.entries.toList()
        val type = loadType()
        val shares = loadShares()
        val totalShares = loadTotalShares()
        val pricePerShare = fetchSyndicateSize()

        return TypeAndShare(
            selectedType = type,
            possibleTypes = types,
            currentShares = shares,
            totalShares = totalShares,
            pricePerShare = pricePerShare,
        )
    }

    /**
     * When no syndicate is stored, nothing is saved; copy keeps every other field.
     */
    suspend fun updateSyndicateShares(updatedType: SyndicateType, shares: Int) {
        flowRepository
            .firstSyndicate()?.let { syndicate ->
                flowRepository.saveSyndicate(
                    syndicate.copy(
                        type = updatedType,
                        shares = shares,
                    )
                )
            }
    }

    private suspend fun loadShares() =
        runCatching {
            val syndicate = flowRepository.firstSyndicate()
            requireNotNull(syndicate).shares
        }.getOrDefault(1)

    private suspend fun fetchSyndicateSize(): BigDecimal {
        val syndicate = flowRepository.firstSyndicate()
        // The price per share comes from the cached offer for the syndicate's size, not from the
        // syndicate itself.
        val syndicateOffer = syndicateSizeCache.getOffer(requireNotNull(syndicate).size)
        return syndicateOffer.pricePerShare
    }

    private suspend fun loadType() =
        runCatching {
            val syndicate = flowRepository.firstSyndicate()
            requireNotNull(syndicate).type
        }.getOrDefault(SyndicateType.DEFAULT)

    private suspend fun loadTotalShares(): Int {
        val syndicate = flowRepository.firstSyndicate()
        return requireNotNull(syndicate).size.totalShares
    }

}
