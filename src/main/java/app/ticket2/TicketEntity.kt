/*
 * Holds one ticket's identity, lottery, first-draw data, duration, draw pattern, subscription
 * state and optional analytics data.
 */
package app.ticket2

import app.bets.model.DrawSlot
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDate

/**
 * Unlike the board and add-on entities, ticketId here is val with no default, so every ticket must
 * be given one when it is built.
 */
data class TicketEntity(
    val ticketId: Long,
    val ticketName: String?,
    val serialNumber: String?,
    val lotteryTag: LotteryTag,
    val firstDrawDate: LocalDate?,
    val firstDrawId: Long?,
    val duration: Int,
    val drawPattern: List<DrawSlot>?,
    val firstDrawPattern: DrawSlot?,
    val prizeBooster: Int?,
    val numOfFullyGeneratedBoards: Int,
    val subscriptionEndDrawDate: LocalDate?,
    val subscriptionCreationDate: LocalDate?,
    val isActiveSubscription: Boolean?,
    val isLocked: Boolean?,
    val dataForAnalytics: AnalyticalDataDb?,
)
