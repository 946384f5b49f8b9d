/*
 * Translates ticket data into analytics enums: an addon lottery into a bonus type, draw slots into
 * weekdays and draw times, and a ticket into a draw mode. Each public function delegates to a
 * private one. The two list mappers drop the slots the other one handles, so the same drawPattern
 * can be passed to both.
 */
package ticketorder

import app.bets.model.AddonLottery
import app.bets.model.DrawSlot
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import app.model.enums.BonusType
import app.model.enums.DrawMode
import app.model.enums.DrawTime
import app.model.enums.Weekday

object LotteryTagMapper {
    fun mapAddon(addon: AddonLottery?): BonusType? = mapAddonLottery(addon)

    fun mapDays(days: List<DrawSlot>): List<Weekday> = mapWeekdays(days)

    fun mapDrawTimes(drawTimes: List<DrawSlot>): List<DrawTime> = mapDrawTimeList(drawTimes)

    fun mapTicketType(ticket: Ticket): DrawMode = resolveTicketType(ticket)

    // The bonus type only applies when the addon is played.
    private fun mapAddonLottery(addon: AddonLottery?): BonusType? {
        // SANCE_MILION folds into SANCE. Any other tag, or a null addon, gives null.
        val bonusType =
            when (addon?.lotteryTag) {
                LotteryTag.SANCE, LotteryTag.SANCE_MILION -> BonusType.SANCE
                LotteryTag.EUROSANCE -> BonusType.EUROSANCE
                LotteryTag.EXTRA6 -> BonusType.EXTRA6
                else -> null
            }
        return bonusType.takeIf { addon?.isPlayed == true }
    }

    private fun mapDrawSlotToWeekday(day: DrawSlot): Weekday? =
        when (day) {
            DrawSlot.MONDAY -> Weekday.MONDAY
            DrawSlot.TUESDAY -> Weekday.TUESDAY
            DrawSlot.WEDNESDAY -> Weekday.WEDNESDAY
            DrawSlot.THURSDAY -> Weekday.THURSDAY
            DrawSlot.FRIDAY -> Weekday.FRIDAY
            DrawSlot.SATURDAY -> Weekday.SATURDAY
            DrawSlot.SUNDAY -> Weekday.SUNDAY
            else -> null
        }

    /**
     * Non-weekday slots map to null and are dropped, so [MONDAY, NOON, FRIDAY] gives [MONDAY,
     * FRIDAY].
     */
    private fun mapWeekdays(days: List<DrawSlot>): List<Weekday> = days.mapNotNull { mapDrawSlotToWeekday(it) }

    private fun mapDrawTimeList(drawTimes: List<DrawSlot>): List<DrawTime> =
        drawTimes.mapNotNull { mapDrawTime(it) }

    /**
     * Only NOON and EVENING carry a draw time, and every other slot, weekdays included, is
     * dropped.
     */
    private fun mapDrawTime(slot: DrawSlot): DrawTime? =
        when (slot) {
            DrawSlot.NOON -> DrawTime.AFT
            DrawSlot.EVENING -> DrawTime.EVN
            else -> null
        }

    /**
     * Checks run in order: a subscription end date wins over an EXTRA_DRAW slot, which wins over
     * duration. A 5-draw ticket with EXTRA_DRAW and no end date becomes SPORTKA_MH, not
     * MULTI_DRAW.
     */
    private fun resolveTicketType(ticket: Ticket): DrawMode =
        when {
            ticket.subscriptionEndDrawDate != null -> DrawMode.STANDING_ORDER
            ticket.drawPattern.contains(DrawSlot.EXTRA_DRAW) -> DrawMode.SPORTKA_MH
            ticket.duration > 1 -> DrawMode.MULTI_DRAW
            else -> DrawMode.SINGLE_DRAW
        }

    /**
     * Unlike resolveTicketType, this has no extra-draw case, so such a ticket is named by
     * subscription or duration alone. Being a member extension, it is callable only with
     * LotteryTagMapper in scope.
     */
    fun Ticket.ticketTypeName(): String =
        when {
            subscriptionEndDrawDate != null -> "standingOrder"
            duration > 1 -> "multiDraw"
            else -> "singleDraw"
        }
}
