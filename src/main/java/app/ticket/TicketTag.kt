/*
 * Ticket summary holding a lottery tag, a BigDecimal price and a subscription flag.
 */
package app.ticket

import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

data class TicketTag(
    val lotteryTag: LotteryTag,
    val price: BigDecimal,
    val isSubscription: Boolean
)
