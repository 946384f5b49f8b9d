/*
 * Holds one selectable number whose selection, enabled and multiplier state change in place.
 */
package app.model.stake

import app.model.title.InputType
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticketui.board.statistics.HeatLevel
import app.board.items.ListItem

data class SelectionGridItem constructor(
    val value: Int,
    val lotteryTag: LotteryTag,
    val formatterType: SelectionFormatterType,
    var selected: Boolean = false,
    var enabled: Boolean = true,
    val inputType: InputType,
    var multiplier: Long? = null,
    private var itemViewType: Int = 0,
    val heatLevel: HeatLevel? = null,
    var subGame: R6Game? = null
) : ListItem {

    override val viewType: Int get() = itemViewType

    /**
     * Uses data-class equality over all constructor properties, including the mutable selection
     * state and the private view type.
     */
    override fun isContentSame(other: ListItem) = other == this

    /**
     * For list diffing, identity is value plus inputType, so an item whose selection changed is
     * the same item with different content.
     */
    override fun isSameItem(other: ListItem): Boolean {
        return (other as? SelectionGridItem)?.run {
            value == this@SelectionGridItem.value && inputType == this@SelectionGridItem.inputType
        } ?: false
    }

    fun toggleSelected() {
        selected = selected.not()
    }

    fun updateEnabled(enabled: Boolean) {
        // A selected item stays enabled: with selected true, passing enabled false still gives
        // true.
        this@SelectionGridItem.enabled = selected || enabled
    }

    fun setItemViewType(viewTpe: Int) {
        itemViewType = viewTpe
    }
}
