/*
 * Holds the daily start and end times of an outage window.
 */
package outage

import java.time.LocalTime

data class OutageTimeInterval(
    val outageStartTime: LocalTime,
    val outageEndTime: LocalTime
)
