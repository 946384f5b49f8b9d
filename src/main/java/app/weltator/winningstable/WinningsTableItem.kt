/*
 * One winnings table row: a matched-numbers count and its whole-number multiplier.
 */
package app.weltator.winningstable

data class WinningsTableItem(
    val matchedNumbersCount: Int,
    val multiplier: Int,
)
