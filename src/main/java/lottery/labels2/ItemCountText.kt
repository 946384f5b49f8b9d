/*
 * Formats an item's duration as a string, adjusting the count only for KASICKA items through
 * splitCount; every other tag uses the duration unchanged.
 */
package lottery.labels2

import android.content.Context
import cz.garrimex.loterie.lottery.LotteryTag
import app.bets.model.DrawSlot
import app.board.items.DurationItem
import app.resources.StringIds
import kotlin.math.ceil

class ItemCountText {
    fun itemText(item: DurationItem, context: Context): String {
        val duration = when (item.lotteryTag) {
            LotteryTag.KASICKA -> splitCount(item.drawPattern, item.duration, item.firstDrawPattern)
            else -> item.duration
        }
        return context.getString(StringIds.durationFormat, duration)
    }

    // With more than one draw pattern the duration is halved, one more when starting in the evening.
    private fun splitCount(list: List<*>, duration: Int, drawTime: DrawSlot?): Int {
        if (list.size <= 1) return duration
        return if (drawTime == DrawSlot.EVENING) {
            // For example, a duration of 5 with two patterns and an evening start gives ceil(2.5)
            // = 3, plus one, so 4; any other start gives 3.
            ceil(duration / 2.0).toInt() + 1
        } else {
            ceil(duration / 2.0).toInt()
        }
    }
}
