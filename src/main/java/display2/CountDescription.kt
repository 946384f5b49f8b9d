/*
 * Chooses a description for a SportkaCount by checking its fields in order. A non-null stringValue
 * is shown verbatim. If isWithCountryPrefix is set, longValue is formatted as a prefixed amount.
 * Anything else goes to DurationLabel with longValue.
 */
package display2

import android.content.Context
import app.betting.selection.SportkaCount

interface CountDescription : Description {

    companion object Factory {

        fun create(count: SportkaCount): CountDescription {
            return when {
                count.stringValue != null -> object : CountDescription {
                    override fun describe(context: Context): CharSequence {
                        return count.stringValue
                    }
                }

                count.isWithCountryPrefix -> {
                    // A null longValue becomes a null BigDecimal, which AmountOnlyDescription
                    // renders as an empty string.
                    AmountOnlyDescription(count.longValue?.toBigDecimal())
                }

                else -> {
                    DurationLabel(count.longValue)
                }
            }
        }
    }
}
