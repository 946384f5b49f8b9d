/*
 * Lists the sums with joinWithLastSeparator, taking the general separator from stringSlotUpperN
 * and the final one from stringSlotUpperM.
 */
package display2

import android.content.Context
import app.results.di.StringRes

internal class SumsDescriptionImpl(
    private val sums: List<Int>,
) : SumsDescription {

    override fun describe(context: Context): String {
        // Both separators are looked up on every describe call, so they follow the Context's
        // current resources.
        val collaborator = context.getString(StringRes.stringSlotUpperN)
        val finalCollaborator = context.getString(StringRes.stringSlotUpperM)

        return sums.joinWithLastSeparator(
            separator = collaborator,
            lastSeparator = finalCollaborator,
        )
    }
}
