package app.gallevan.mapping

import app.home.RalverexItem
import cz.garrimex.loterie.gallevan.nbo.response.RalverexTicket
import promo.ScratchCardOffer
import java.math.BigDecimal

class RalverexTicketMapper {

    /**
     * Always builds an enabled, unscratched offer with id 1; the real ticket id goes only into
     * stringId.
     */
    fun toPersonalizedBet(ralverex: RalverexTicket): ScratchCardOffer {
        return ralverex.run {
            // codeName fills both names, subtitle fills ticketName and teaserText, and price is
            // carried as text and as BigDecimal.
            ScratchCardOffer(
                ralverexItem = RalverexItem(
                    id = 1,
                    stringId = ralverexTicketDetails.id.toString(),
                    mainName = ralverexTicketDetails.codeName,
                    codeName = ralverexTicketDetails.codeName,
                    ticketName = ralverexTicketDetails.subtitle,
                    price = ralverexTicketDetails.price.toString(),
                    maxPrize = ralverexTicketDetails.maxPrize,
                    isLightColor = false,
                    imageUrl = ralverexTicketDetails.imageUrl,
                    isEnabled = true,
                    isScratched = false
                ),
                buttonText = buttonText,
                teaserText = ralverexTicketDetails.subtitle,
                claim = claim,
                price = BigDecimal.valueOf(ralverexTicketDetails.price)
            )
        }
    }
}
