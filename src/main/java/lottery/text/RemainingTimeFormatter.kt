/*
 * Builds localized text for the time left, starting from a count of seconds. describeRemaining
 * chooses between empty text, a dedicated zero string and a formatted breakdown. formatRemaining
 * splits the seconds into days, hours, minutes and seconds and turns each kept unit into a
 * pluralized label. The joined labels are then inserted into a format string.
 */
package lottery.text

import android.content.Context
import cz.garrimex.loterie.lottery.LotteryTag
import app.lottery.metadata.RemainingTime
import shared.R
import shared.RemainingTimeStrings
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MINUTES
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.time.Duration.Companion.seconds

class RemainingTimeFormatter(private val remainingTime: RemainingTime) {

    /**
     * The tag check runs first, so RYCHLE_KACKY gets empty text even when the time is zero.
     */
    fun describeRemaining(context: Context): String =
        if (remainingTime.lotteryTag == LotteryTag.RYCHLE_KACKY) {
            ""
        } else if (remainingTime.timeInSeconds == 0L) {
            context.getString(R.string.remaining_time_zero)
        } else {
            formatRemaining(context)
        }

    /**
     * The count is passed twice: once to pick the plural form and once as the format argument. Any
     * unit other than the four listed throws.
     */
    private fun unitLabel(unit: TimeUnit, count: Int, context: Context): String =
        context.resources.getQuantityString(
            when (unit) {
                SECONDS -> RemainingTimeStrings.secondRes
                MINUTES -> RemainingTimeStrings.minuteRes
                HOURS -> RemainingTimeStrings.hourRes
                DAYS -> RemainingTimeStrings.dayRes
                else -> error("Unsupported time unit")
            },
            count,
            count
        )

    /**
     * Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, and take(3) drops the
     * seconds. With 3601 seconds, the zero minutes in the middle are kept, giving hours, minutes
     * and seconds.
     */
    private fun formatRemaining(context: Context): String {
        val duration = remainingTime.timeInSeconds.seconds
        val days = duration.inWholeDays.toInt()
        // rem keeps hours within 0–23 and minutes and seconds within 0–59, while days are not
        // capped.
        val hours = duration.inWholeHours.rem(24).toInt()
        val minutes = duration.inWholeMinutes.rem(60).toInt()
        val seconds = duration.inWholeSeconds.rem(60).toInt()

        // Leading zero units are skipped and at most three units are shown
        return context.getString(
            R.string.remaining_time_format,
            listOf(
                DAYS to days,
                HOURS to hours,
                MINUTES to minutes,
                SECONDS to seconds
            )
                .dropWhile { (_, value) -> value == 0 }
                .take(3)
                .joinToString(" ") { (unit, count) -> unitLabel(unit, count, context) }
        )
    }
}
