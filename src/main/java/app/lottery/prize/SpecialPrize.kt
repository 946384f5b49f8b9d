/*
 * Groups prizes of any Prize implementation under a single special-prize name.
 */
package app.lottery.prize

data class SpecialPrize(val name: String, val prizes: List<Prize>)
