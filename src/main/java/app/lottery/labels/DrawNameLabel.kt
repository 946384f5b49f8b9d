/*
 * Resolves one draw name, together with the lottery tag for noon draws, to its localized label,
 * returning null instead of throwing when no resource fits.
 */
package app.lottery.labels

import android.content.Context
import app.resources.StringIds
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.rules.DrawName

class DrawNameLabel(private val drawName: DrawName, private val lotteryTag: LotteryTag) {
    /**
     * Unlike DrawLabels.drawNameLabel, every weekday including SATURDAY, as well as EXTRA and ALL,
     * maps to a fixed resource rather than a formatted weekday name.
     */
    fun buildLabel(context: Context): String? {
        val label = when {
            drawName == DrawName.TUESDAY -> StringIds.drawTuesday

            drawName == DrawName.WEDNESDAY -> StringIds.drawWednesday

            drawName == DrawName.SUNDAY -> StringIds.drawSunday

            drawName == DrawName.FRIDAY -> StringIds.drawFriday

            drawName == DrawName.NOON && lotteryTag == LotteryTag.STASTNYCH_10 -> StringIds.drawNoonStastnych10

            drawName == DrawName.NOON && lotteryTag == LotteryTag.KASICKA -> StringIds.drawNoonKasicka

            drawName == DrawName.EVENING -> StringIds.drawEvening

            drawName == DrawName.EXTRA -> StringIds.drawExtra

            drawName == DrawName.ALL -> StringIds.drawAll

            drawName == DrawName.SATURDAY -> StringIds.drawSaturday

            drawName == DrawName.MONDAY -> StringIds.drawMonday

            drawName == DrawName.THURSDAY -> StringIds.drawThursday

            else -> null
        }

        // NOON with another tag, or any name not listed, leaves label null, and getString is then
        // skipped.
        return label?.let { context.getString(label) }
    }
}
