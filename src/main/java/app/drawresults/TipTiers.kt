package app.drawresults

import app.betting.selection.SportkaStaticValue
import app.betting.selection.SportkaStaticValue.SportkaStaticResultValueType
import app.draw3.BetPosition
import app.layout.RowItem
import app.layout.StaticHeaderItem

/**
 * The Power Spin table (it needs no draw-info request): the header and the row of its column titles, a tip and
 * the three spins. The game's multipliers are in no file of the tree, so no tier rows follow.
 */
class TipTiers {
    fun buildTiers(): List<Any> = listOf(
        StaticHeaderItem(StaticHeaderItem.HeaderType.HOW_MUCH),
        RowItem(
            listOf(
                SportkaStaticValue(SportkaStaticResultValueType.TIP),
                SportkaStaticValue(SportkaStaticResultValueType.POWER_SPIN_1),
                SportkaStaticValue(SportkaStaticResultValueType.POWER_SPIN_2),
                SportkaStaticValue(SportkaStaticResultValueType.POWER_SPIN_3),
            ),
            drawItemAppearance = BetPosition.SINGLE
        )
    )
}
