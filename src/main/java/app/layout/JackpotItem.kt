/*
 * Layout entry showing a lottery's jackpot; two jackpot entries count as the same type only when
 * their lottery tags are equal.
 */
package app.layout

import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

data class JackpotItem(
	val lotteryTag: LotteryTag,
	val jackpot: BigDecimal
): Placement {

	override val viewType = 3

	override fun isSameType(other: Placement) = other is JackpotItem && other.lotteryTag == lotteryTag
}
