/*
 * Holds the ordered list of bet fields a ticket screen shows. defaultConfig gives the standard
 * order, from title and draw info through duration and price to boards and add-ons.
 */
package app.bets3

data class TicketUiConfiguration(val items: List<BetField>) {
    companion object {
        @JvmStatic
        val defaultConfig = TicketUiConfiguration(
            items = listOf(
                BetField.BET_TITLE,
                BetField.DRAW_DATE_OR_ID,
                BetField.DURATION,
                BetField.DRAWS_TO_PLACE,
                BetField.PRICE_BOOSTER,
                BetField.PRICE,
                BetField.BOARDS_TITLE,
                BetField.BOARDS,
                BetField.ADDON_VIEW
            )
        )
    }
}
