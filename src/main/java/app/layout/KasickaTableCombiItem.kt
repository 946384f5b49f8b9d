/*
 * Table row of multipliers for one guessed count; two rows count as the same type only when their
 * guessed counts match.
 */
package app.layout

import java.math.BigDecimal

data class KasickaTableCombiItem(
	val guessedCount: Int,
	private val multipliersInt: List<Int?>
) : Placement {

	override val viewType: Int = 7

	override fun isSameType(other: Placement): Boolean =
		other is KasickaTableCombiItem && guessedCount == other.guessedCount

	/**
	 * Widens each value through Long to BigDecimal and keeps nulls in place, so [5, null] becomes
	 * [5, null].
	 */
	val multipliers: List<BigDecimal?> = multipliersInt.map { it?.toLong()?.toBigDecimal() }
}
