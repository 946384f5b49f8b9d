package lottery.draw.label

import android.content.Context
import app.board.items.BetResultStateItem.BetResultState
import app.board.items.BetResultStateItem.BetResultState.OPEN
import app.locale.CzechLocaleZone
import app.resources.StringIds
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Label of a draw state, showing the date when the state is open and the date is known. */
class DrawDateLabel(
    private val state: BetResultState,
    private val date: LocalDateTime?,
) {
    /**
     * Day and month without leading zeros: day 5 of month 3 gives "5. 3.".
     */
    private val formatter = DateTimeFormatter.ofPattern("d. M.").withLocale(CzechLocaleZone.locale)

    /**
     * An open state shows the date when known and falls back to the plain open label otherwise.
     * Any other state ignores the date.
     */
    fun label(context: Context): String = if (date != null && state == OPEN) {
        val dateStr = formatter.format(date)
        context.getString(StringIds.label_open_with_date, dateStr)
    } else if (state == OPEN) {
        context.getString(StringIds.label_open)
    } else {
        context.getString(StringIds.label_not_open)
    }
}
