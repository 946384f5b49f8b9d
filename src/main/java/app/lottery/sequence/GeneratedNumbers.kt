/*
 * Pairs a primary and a secondary list of integers in one value.
 */
package app.lottery.sequence

data class GeneratedNumbers(
    val primaryNumbers: List<Int>,
    val secondaryNumbers: List<Int>
)
