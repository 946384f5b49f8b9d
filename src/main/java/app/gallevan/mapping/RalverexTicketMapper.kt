package app.gallevan.mapping

import app.home.RalverexItem
import cz.garrimex.loterie.gallevan.nbo.response.RalverexTicket
import promo.RalverexWrapper
import java.math.BigDecimal

class RalverexTicketMapper {

    /**
     * Always builds an offer at position 1 with no favourite star or position shown; the ticket's
     * mobile target id is the item's id.
     */
    fun toPersonalizedBet(ralverex: RalverexTicket): RalverexWrapper {
        return ralverex.run {
            // The name fills both names, the teaser text fills subtitle and teaserText, and price
            // is carried as text and as BigDecimal.
            RalverexWrapper(
                item = RalverexItem(
                    position = 1,
                    id = ticketDetails.targetIdMobile.toString(),
                    name = ticketDetails.name,
                    codeName = ticketDetails.name,
                    subtitle = ticketDetails.teaserText,
                    price = ticketDetails.price.toString(),
                    maxPrize = ticketDetails.teaserPrizeText,
                    isFavourite = false,
                    imageUrl = ticketDetails.teaserImageUrl,
                    isFavouriteButtonShown = false,
                    isPositionShown = false
                ),
                buttonText = buttonText,
                teaserText = ticketDetails.teaserText,
                claim = claim,
                price = BigDecimal.valueOf(ticketDetails.price.toLong())
            )
        }
    }
}
