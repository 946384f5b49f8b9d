package app.lottery.menu

enum class MenuItem2 {
    TICKET_CHECK, ONLINE_BET, GOLDEN_WHEEL, MY_BETS, NOTIFICATIONS;

    companion object {
        /**
         * TICKET_CHECK is left out, so it is never listed as visible.
         */
        val visibleItems: List<MenuItem2> = listOf(
            ONLINE_BET,
            GOLDEN_WHEEL,
            MY_BETS,
            NOTIFICATIONS
        )
    }
}
