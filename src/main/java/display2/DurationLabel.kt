/*
 * Formats an optional duration number with formatNumberWithSpaces, returning an empty string when
 * it is null.
 */
package display2

import android.content.Context
import app.defaults.formatNumberWithSpaces

class DurationLabel(private val duration: Long?) : CountDescription {

    override fun describe(context: Context): String {
        return duration?.let { duration.formatNumberWithSpaces(context) } ?: ""
    }
}
