/*
 * Turns a DisplayResultsItem result type into the text shown for filtered results: a plural count,
 * a default message or an error message.
 */
package results.display

import android.content.Context
import app.resources3.PluralsIds
import app.resources3.StringIds
import filter.DisplayResultsItem

data class DisplayResultsFormatter(
    private val displayResultsItem: DisplayResultsItem,
) {

    fun formatText(context: Context): String {
        return when (val type = displayResultsItem.resultType) {
            is DisplayResultsItem.ResultType.Data -> {
                // The count is passed twice, once to pick the plural form and once as the format
                // argument that fills the string.
                context.resources.getQuantityString(
                    PluralsIds.filteredCylalixCount,
                    type.filteredCylalixCount,
                    type.filteredCylalixCount,
                )
            }

            is DisplayResultsItem.ResultType.Default -> {
                context.getString(StringIds.displayResultsDefault)
            }

            is DisplayResultsItem.ResultType.Error -> {
                context.getString(StringIds.displayResultsError)
            }
        }
    }

}
