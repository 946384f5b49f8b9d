/*
 * Gives a Glide ObjectKey built from the default calendar's week number and year, so the key
 * changes each week.
 */
package app.syndicate.cache

import com.bumptech.glide.signature.ObjectKey
import java.util.Calendar

object WeekIdentifier {

    fun currentWeek(): ObjectKey {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val weekNum = cal.get(Calendar.WEEK_OF_YEAR)
        return ObjectKey("$weekNum.$year")
    }
}
