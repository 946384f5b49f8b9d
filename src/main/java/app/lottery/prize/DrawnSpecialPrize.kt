/*
 * Holds a drawn special prize as a code and prize text implementing Prize.
 */
package app.lottery.prize

data class DrawnSpecialPrize(override val code: String, override val prize: String) : Prize
