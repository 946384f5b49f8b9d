/*
 * Holds a bet id and puts it into the localized bet id format string when asked.
 */
package app.color

import android.content.Context
import app.brilero.R

class BetIdFormatter(private val betId: String) {
    fun formatLabel(context: Context): String {
        return context.getString(R.string.bet_id_format, betId)
    }
}
