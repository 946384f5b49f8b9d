/*
 * Describes a MatchingNumber by the toString form of its value, without going through any string
 * resource.
 */
package display2

import android.content.Context
import app.betting.selection.MatchingNumber

interface MatchingNumberDescription : Description {

    companion object Factory {

        fun create(matchingNumber: MatchingNumber): MatchingNumberDescription {
            return object : MatchingNumberDescription {

                override fun describe(context: Context): CharSequence {
                    return matchingNumber.value.toString()
                }

            }
        }
    }
}
