/*
 * Titles a draw with the localized name of its DrawDay and keeps the interface's default null
 * subtitle.
 */
package lottery.subtitle

import android.content.Context
import app.model.draw.DrawDay
import app.resources3.StringIds

class DrawDaySubtitle(private val drawDay: DrawDay) : SubtitleProvider {
    override fun getTitle(context: Context): String {
        // This when is an expression with no else, so each new DrawDay needs its own branch.
        val stringRes = when (drawDay) {
            DrawDay.TUESDAY -> StringIds.drawDayTuesday
            DrawDay.WEDNESDAY -> StringIds.drawDayWednesday
            DrawDay.FRIDAY -> StringIds.drawDayFriday
            DrawDay.SUNDAY -> StringIds.drawDaySunday
        }
        return context.getString(stringRes)
    }
}
