/*
 * Row placement, view type 4, holding nullable values, a mutable appearance defaulting to MIDDLE
 * and a column layout.
 */
package app.layout

import app.draw3.BetPosition

data class RowItem(
    val values: List<Any?>,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE,
    val columnStrategy: ColumnLayout = Equidistant.INSTANCE,
) : Placement {
    override val viewType: Int = 4

    /**
     * Matches by class only, so rows with different values still count as the same type.
     */
    override fun isSameType(other: Placement): Boolean {
        return other is RowItem
    }
}
