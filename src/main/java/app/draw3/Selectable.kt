/*
 * Contract for items that expose a view type and test coverage and adjacency against another item.
 */
package app.draw3

interface Selectable {
    val viewType: Int
    fun isCoveredBy(selectable: Selectable): Boolean
    fun isAdjacentTo(selectable: Selectable): Boolean
}
