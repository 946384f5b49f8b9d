/*
 * Counts days forward between weekdays, wrapping around: FRIDAY to MONDAY gives 3.
 */
package calendar.model

import java.time.DayOfWeek

fun DayOfWeek.daysUntil(other: DayOfWeek): Int = (other.ordinal - this.ordinal + 7) % 7
