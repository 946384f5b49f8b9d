/*
 * Table row of amounts for one guessed count; two rows count as the same type only when their
 * guessed counts match.
 */
package app.layout

import java.math.BigDecimal

data class KasickaTableNumbersItem(
	val guessedCount: Int,
	private val amountsInt: List<Int?>
) : Placement {

	override val viewType: Int = 6

	override fun isSameType(other: Placement): Boolean =
		other is KasickaTableNumbersItem && guessedCount == other.guessedCount

	/**
	 * Nulls stay in their slots; other values become BigDecimal through Long.
	 */
	val amounts: List<BigDecimal?> = amountsInt.map { it?.toLong()?.toBigDecimal() }
}
