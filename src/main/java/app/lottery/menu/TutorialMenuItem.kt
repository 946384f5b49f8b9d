/*
 * Enumerates the tutorial menu entries, and visibleItems sets which of them are shown and in what
 * order.
 */
package app.lottery.menu

enum class TutorialMenuItem {
    TICKET_CHECK, ONLINE_BET, GOLDEN_WHEEL, MY_BETS, NOTIFICATIONS;

    companion object {
        /**
         * TICKET_CHECK is left out of this list.
         */
        val visibleItems: List<TutorialMenuItem> = listOf(
            ONLINE_BET,
            GOLDEN_WHEEL,
            MY_BETS,
            NOTIFICATIONS
        )
    }
}
