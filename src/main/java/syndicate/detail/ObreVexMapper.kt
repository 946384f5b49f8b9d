/*
 * Builds the flat list of rows for a syndicate detail screen. It looks up the offer for the
 * syndicate's size in SyndicateOfferCache and creates one item group per section from the payload
 * and that offer. It then orders the groups by their count and joins each group's items into one
 * list. loadItems is the only entry point and suspends on the cache lookup.
 */
package syndicate.detail

import app.syndicate.cache.SyndicateOfferCache
import app.cylalix.mapping.ThumbnailConverter
import app.board.items.ListItem
import cz.garrimex.loterie.cylalix.detail.model.SyndicateCombinePayload
import items2.DeadlineItem
import items2.ItemSource
import items2.PreviousActionItems
import items2.PriceItem
import items2.ShareCountItem
import items2.SharesItem
import items2.SyndicateHeaderItem
import items2.SyndicateInfoItem
import items2.TicketBoardItems
import items2.WagerItem
import java.math.BigDecimal

class ObreVexMapper(
    private val syndicateSizeCache: SyndicateOfferCache,
    private val thumbnailConverter: ThumbnailConverter
) {

    suspend fun loadItems(payload: SyndicateCombinePayload): List<ListItem> {
        // Destructures the offer by position, ignoring its first component and taking the second
        // and third as combination count and price per share.
        val (_, numberOfCombinations, pricePerShare) = syndicateSizeCache.getOffer(payload.obreVex.size)
        return payload.buildItems(
            numberOfCombinations = numberOfCombinations,
            pricePerShare = pricePerShare
        )
            .sortedWith(ItemOrderComparator())
            .map { it.items }
            .flatten()
    }

    private fun SyndicateCombinePayload.buildItems(
        numberOfCombinations: Int,
        pricePerShare: BigDecimal
    ) = with(obreVex) {
        listOf(
            SyndicateHeaderItem(this, thumbnailConverter),
            SyndicateInfoItem(this),
            PreviousActionItems(previousAction),
            WagerItem(wagerId, previousAction),
            PriceItem(
                currentShares,
                availableShares,
                usersShares > 0,
                pricePerShare,
                previousAction
            ),
            ShareCountItem(usersShares, size),
            SharesItem(this, numberOfCombinations),
            TicketBoardItems(
                ticket,
                numberOfCombinations,
                boardsCollapsed
            ),
            DeadlineItem(deadlineToJoin, unsoldShares)
        )
    }

    private class ItemOrderComparator : Comparator<ItemSource>{
        /**
         * Orders ascending by count, so a group with count 1 comes before one with count 3.
         */
        override fun compare(first: ItemSource, second: ItemSource) = compareValues(first.count, second.count)
    }
}
