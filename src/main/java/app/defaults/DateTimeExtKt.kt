package app.defaults

import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Uses the default time zone's today; today itself returns false.
 */
fun LocalDate.isBeforeToday() =
    this.atStartOfDay().isBefore(
        LocalDate.now().atStartOfDay()
    )

/** Formats a number of seconds as hh:mm:ss. */
fun Long.formatDuration(): String {
    val d = toDuration(DurationUnit.SECONDS)
    // Hours do not wrap at 24: 90061 seconds gives 25:01:01.
    return d.toComponents { hours, minutes, seconds, _ ->
        String.format(Locale.getDefault(),
            "%02d:%02d:%02d",
            hours,
            minutes,
            seconds)
    }
}

/**
 * @return epoch milliseconds of the start of the day in UTC
 */
fun LocalDate.toEpochMillis(): Long {
    // Midnight is taken in UTC, not the device zone; the day after the epoch gives 86400000.
    return atStartOfDay()
        .toInstant(ZoneOffset.UTC).toEpochMilli()
}
