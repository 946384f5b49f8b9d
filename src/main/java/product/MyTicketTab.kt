/*
 * Pairs a ticket category with an optional initial lottery-tag filter.
 */
package product

import cz.garrimex.loterie.lottery.LotteryTag

data class MyTicketTab(
    val category: TicketCategory,
    val initialFilter: LotteryTag?
)
