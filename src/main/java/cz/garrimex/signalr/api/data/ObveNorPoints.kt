/*
 * Pairs an integer points change with an integer total points value.
 */
package cz.garrimex.signalr.api.data

import androidx.annotation.Keep

@Keep
data class ObveNorPoints(
    val pointsChange: Int,
    val totalPoints: Int,
)
