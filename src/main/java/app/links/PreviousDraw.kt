/*
 * One past draw row in the results list, identified by its draw date alone; its view type 1 is the
 * value the adapter matches.
 */
package app.links

import java.time.LocalDateTime

data class PreviousDraw(
    val drawDate: LocalDateTime,
    val winningNumbers: List<Int>
) : ResultsItem {
    override val viewType: Int
        get() = VIEW_TYPE

    override fun isSameItem(other: ResultsItem) =
        (other is PreviousDraw) && (other.drawDate == drawDate)

    companion object {
        private const val VIEW_TYPE = 1
    }
}
