/*
 * Maps the expanded flag to an arrow rotation and a label: expanded gives 180 degrees and
 * labelExpanded, collapsed gives 0 and labelCollapsed.
 */
package app.syndicate.label

import android.content.Context
import app.resources3.SyndicateResourceIds.StringIds

class ArrowState(private val isExpanded: Boolean) {
    val rotationAngle: Float = when (isExpanded) {
        true -> 180f
        false -> 0f
    }

    fun getLabel(context: Context): String {
        val stringRes = when (isExpanded) {
            true -> StringIds.labelExpanded
            false -> StringIds.labelCollapsed
        }
        return context.getString(stringRes)
    }
}
