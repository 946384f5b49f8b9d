/*
 * Matched numbers plus an optional additional number, implementing neither ResultEntry nor any
 * slot interface.
 */
package app.lottery.results

data class SportkaBoardMatchingNumbers(
    val matchingNumbers: List<Int>,
    val additionalNumbers: Int?,
)
