/*
 * Ticket categories keyed by their deeplink names, with lookup by name and an ordered tab list.
 */
package product

enum class TicketCategory(val deeplinkName: String) {
    BET("betted"),
    FAVOURITE("favourites"),
    CYLALIX("cylalix"),
    SUBSCRIPTION("standing-orders"),
    SCANNED("scanned");

    companion object {
        /**
         * Returns null when no category has that name.
         */
        fun fromDeeplinkName(deeplinkName: String): TicketCategory? =
            entries.find { it.deeplinkName == deeplinkName }

        /**
         * SUBSCRIPTION's slot becomes null rather than being removed, so the list always has five
         * entries.
         */
        fun getTabs(withSubscription: Boolean) = listOf(
            BET,
            CYLALIX,
            SUBSCRIPTION.takeIf { withSubscription },
            FAVOURITE,
            SCANNED,
        )
    }
}
