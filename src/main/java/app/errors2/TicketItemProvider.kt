/*
 * Describes a ticket item screen for analytics, using the CYLALIX route by default. The game code
 * is fixed once at construction from the optional lottery tag. The note stays mutable through
 * setNote and is read again each time product is built, where it is passed as syndicatePlayerIds.
 */
package app.errors2

import analytics.event.EmptyGameCode
import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import app.model.enums.ProductDisplay
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket

class TicketItemProvider(
    private val name: String,
    lotteryTag: LotteryTag? = null,
    val itemType: ScreenRoute = ScreenRoute.CYLALIX,
    private var note: String? = null,
    val ticket: Ticket? = null,
    val reference: String? = null,
    private val tagged: Boolean = false,
    private val favorite: Boolean = false
) : ProductProvider {

    /**
     * A null tag yields EmptyGameCode. The tag itself is not stored, so this choice cannot change
     * later.
     */
    private val tagInfo = if (lotteryTag == null) EmptyGameCode else LotteryGameCode(lotteryTag)

    /**
     * Rebuilt on each read, so a note set later shows up. Product display is filled only when
     * tagged, and favorite is passed as isCheckoutInitiation.
     */
    override val product: ScreenData
        get() = ScreenData(
            type = itemType,
            screenName = name,
            verticalCode = VerticalCode.LOTERIE,
            gameCode = tagInfo,
            syndicatePlayerIds = note,
            productDisplay = if (tagged) ProductDisplay(
                verticalCode = VerticalCode.LOTERIE,
                gameCode = tagInfo
            ) else null,
            isCheckoutInitiation = favorite
        )

    /**
     * This affects only later reads of product. A ScreenData built earlier keeps the string it was
     * given.
     */
    fun setNote(note: String?) {
        this.note = note
    }
}
