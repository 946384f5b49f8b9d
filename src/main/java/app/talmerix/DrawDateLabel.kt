/*
 * Builds a draw label from the draw date, in day. month. year form, plus an optional localized
 * time-of-day suffix chosen from the draw slot and the game.
 */
package app.talmerix

import android.content.Context
import app.bets.model.GameKind
import app.bets.model.DrawSlot as DrawTime
import app.resources.StringIds
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class DrawDateLabel(
    private val gameName: GameKind,
    private val drawDateTime: LocalDateTime,
    private val drawTime: DrawTime?
) : LabelItem {

    /**
     * Day and month are not zero-padded, so the fifth day of the third month prints as "5. 3."
     * followed by the year.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy")

    override fun label(context: Context): String {
        return formatter.format(drawDateTime) + timeSuffix(context)
    }

    private fun timeSuffix(context: Context): String {
        // An evening slot gets a suffix for any game. A noon slot gets one only for KASICKA and
        // STASTNYCH_10, and a null or other slot adds nothing.
        val suffixRes = if (drawTime == DrawTime.EVENING) {
            StringIds.drawTimeEvening
        } else if (drawTime == DrawTime.NOON && this.gameName == GameKind.KASICKA) {
            StringIds.drawTimeNoonKasicka
        } else if (drawTime == DrawTime.NOON && this.gameName == GameKind.STASTNYCH_10) {
            StringIds.drawTimeNoonStastnych10
        } else {
            null
        }

        return suffixRes?.let(context::getString).orEmpty()
    }
}
