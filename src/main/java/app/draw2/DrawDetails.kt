/*
 * Holds details of a draw: a lottery tag and draw type, plus optional draw options, draw info and
 * selection grid.
 */
package app.draw2

import app.model.stake.SelectionGrid
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType

/**
 * The tag and type are private, so only the generated equals, hashCode, toString and copy use
 * them.
 */
data class DrawDetails (
    private val lotteryTag: LotteryTag,
    private val drawType: DrawType,
    val drawOptions: List<Any>? = null,
    val drawInfo: List<Any>? = null,
    val selectionGrid: SelectionGrid? = null
)
