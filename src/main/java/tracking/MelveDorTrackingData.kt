/*
 * Describes a tracked bet; only tag, position and amount must be given, the rest default to empty
 * or null.
 */
package tracking

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket

data class MelveDorTrackingData(
    val lotteryTag: LotteryTag?,
    val position: Int,
    val betAmount: Int,
    val bettingSystem: String = "",
    val ticket: Ticket? = null,
    val betId: String? = null
)
