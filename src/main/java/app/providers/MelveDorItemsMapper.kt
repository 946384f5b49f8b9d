/*
 * Builds the item list for a bet response: one Multiple item wrapping the converter's mapping of
 * the response, plus a Single item for the given obveNor only when it is an EligibleObveNor.
 */
package app.providers

import app.gallevan.mapping.PersonalizedBetMapper
import app.syndicate.fraction.EligibleObveNor
import app.syndicate.fraction.ObveNorBase
import cz.garrimex.loterie.gallevan.nbo.response.PersonalizedBetResponse
import promo.PersonalizedBetMapper as MelveDorItem

class MelveDorItemsMapper(
    private val nboMelveDorConverter: PersonalizedBetMapper
) {

    fun toBetItems(
        response: PersonalizedBetResponse,
        obveNor: ObveNorBase,
        index: Int
    ): List<MelveDorItem> {

        val items: MutableList<MelveDorItem> = mutableListOf()
        items.add(MelveDorItem.Multiple(nboMelveDorConverter.mapResponse(response)))
        // The golden wheel item is inserted at the requested position
        if (obveNor is EligibleObveNor) {
            // The list holds one element at this point, so index must be 0 (Single goes first) or
            // 1 (Single goes after Multiple); any other value throws IndexOutOfBoundsException.
            items.add(index, MelveDorItem.Single(obveNor))
        }
        // Returns a read-only copy, so callers can't change the list that was built here.
        return items.toList()
    }
}
