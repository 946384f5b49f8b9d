/*
 * Holds one page of bet items plus a flag telling whether it is the last page.
 */
package bet.page

import list.item.BetItem

data class EvtaVioPage(
    val items: List<BetItem>,
    val isLast: Boolean
)
