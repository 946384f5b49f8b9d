/*
 * Heads one draw as a Slot at position 100, carrying its time, id and optional schedule.
 */
package app.draw3

import app.draw.DrawSchedule
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDateTime

data class DrawHeaderItem(
    val lotteryTag: LotteryTag,
    val dateTime: LocalDateTime,
    val drawId: Long,
    val drawInfoPattern: DrawSchedule?,
    val displayDrawHeader: Boolean,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE,
) : Slot {

    override val position: Int = 100

    override fun setPlacement(position: BetPosition) {
        drawItemAppearance = position
    }

    override fun isSameSlot(other: Slot): Boolean {
        // Slot identity rests on drawId alone, so an update to time, schedule or placement stays
        // the same slot.
        return other is DrawHeaderItem && other.drawId == drawId
    }

    override fun overlapsWith(other: Slot): Boolean {
        return this == other
    }
}
