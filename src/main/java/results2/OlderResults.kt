/*
 * Groups the draw slots to display with the list of MoreResultsItem entries.
 */
package results2

import app.draw3.Slot

data class OlderResults(
    val drawDisplayItems: List<Slot>,
    val moreResultsItems: List<MoreResultsItem>
)
