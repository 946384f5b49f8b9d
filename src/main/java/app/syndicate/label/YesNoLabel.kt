/*
 * Maps a boolean to the yes or the no string resource.
 */
package app.syndicate.label

import android.content.Context
import app.resources3.SyndicateResourceIds.StringIds

class YesNoLabel(private val boolean: Boolean) {
    fun getLabel(context: Context): String {
        val stringRes = if (boolean) StringIds.yesLabel else StringIds.noLabel
        return context.getString(stringRes)
    }
}
