/*
 * Layout entry carrying a lottery tag, a draw date-time and an optional schedule; every date
 * header matches every other as the same type.
 */
package app.layout

import app.draw.DrawSchedule
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDateTime

data class DateHeaderItem(
	val lotteryTag: LotteryTag,
	val drawDateTime: LocalDateTime,
	val drawInfoPattern: DrawSchedule?,
): Placement {

	override val viewType = 1

	override fun isSameType(other: Placement) = other is DateHeaderItem
}
