/*
 * One filter with its count. Its mutable appearance defaults to MIDDLE.
 */
package app.statistics2

import app.statistics.NumberFilter

data class StatisticsValue(
    val type: NumberFilter,
    val value: Int,
    var appearance: BallPosition = BallPosition.MIDDLE,
)
