package bet.page

/**
 * One page of bet list items, with isLast flagging the final page.
 */
data class EvtaVioPage(
    val items: List<BetListItem>,
    val isLast: Boolean
)
