package app.compare

import java.time.DayOfWeek
import java.time.LocalTime

/**
 * One day's opening hours of a branch; a missing time shows as closed.
 */
data class OpeningHours(
    val dayOfWeek: DayOfWeek,
    val start: LocalTime?,
    val end: LocalTime?,
) : Ranked {
    override fun rank() = 2

    override fun precedes(other: Ranked) = other is OpeningHours && dayOfWeek < other.dayOfWeek
}
