/*
 * Builds a display string for a lottery's draw slots: one fixed string for MINI_RENTA, otherwise
 * the localized name of each slot joined with the default comma separator. The text is computed in
 * the constructor, so an unsupported slot throws while the formatter is being created.
 */
package app.garnolin

import android.content.Context
import app.bets.model.DrawSlot
import app.resources.StringIds
import cz.garrimex.loterie.lottery.LotteryTag

class DrawPatternsFormatter(
    private val context: Context,
    private val lotteryTag: LotteryTag,
    drawPatterns: List<DrawSlot>
) {
    val text = if (lotteryTag == LotteryTag.MINI_RENTA) context.getString(StringIds.drawPatternMiniRenta) else
        drawPatterns.joinToString(transform = { dayName(it) })

    private fun dayName(slot: DrawSlot) = context.getString(
        when (slot) {
            DrawSlot.MONDAY -> StringIds.drawPatternMonday
            DrawSlot.TUESDAY -> StringIds.drawPatternTuesday
            DrawSlot.WEDNESDAY -> StringIds.drawPatternWednesday
            DrawSlot.THURSDAY -> StringIds.drawPatternThursday
            DrawSlot.FRIDAY -> StringIds.drawPatternFriday
            DrawSlot.SATURDAY -> StringIds.drawPatternSaturday
            DrawSlot.SUNDAY -> StringIds.drawPatternSunday
            // Noon has lottery-specific wording and is handled only for STASTNYCH_10 and KASICKA;
            // any other lottery throws IllegalStateException.
            DrawSlot.NOON -> when (lotteryTag) {
                LotteryTag.STASTNYCH_10 -> StringIds.drawPatternNoonStastnych10
                LotteryTag.KASICKA -> StringIds.drawPatternNoonKasicka
                else -> error("Draw pattern $slot not supported")
            }
            DrawSlot.EVENING -> StringIds.drawPatternEvening
            else -> error("Draw pattern $slot not supported")
        }
    )
}
