/*
 * Bet input that renders a title row followed by the rows of a selection grid. Selectability is
 * delegated to the grid. The title shows a random button only for primary-number input with quick
 * pick available. equals, hashCode and toString are written by hand and cover every constructor
 * property.
 */
package app.model.title

import app.model.stake.SelectionGrid
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import app.board.items.ListItem
import ui.display.TitleDisplayItem

class GridWithTitleItem(
    override val lottery: LotteryTag,
    private val title: BoardItemDefaults,
    override val playType: SelectionGrid,
    private val showDelete: Boolean = false,
    private val showHelp: Boolean = false,
    override val inputType: InputType,
    private val quickPickAvailable: Boolean = false,
    val subGame: R6Game? = null,
) : BetInputProvider, Selectable, LotteryBetItem {

    /**
     * Selectable exactly when the grid reports a valid selection.
     */
    override fun isSelectable() = playType.isSelectionValid()

    override val betItems: List<ListItem>
        get() = buildList<ListItem> {
            add(
                TitleDisplayItem(
                    lotteryTag = lottery,
                    titleType = title,
                    showDelete = showDelete,
                    showHelp = showHelp,
                    inputType = inputType,
                    showRandom = inputType == InputType.PRIMARY_NUMBERS && quickPickAvailable
                )
            )
            // The grid's items follow the title directly, in the grid's own order. A new list is
            // built on each read.
            addAll(playType.items)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridWithTitleItem) return false
        if (lottery != other.lottery) return false
        if (title != other.title) return false
        if (playType != other.playType) return false
        if (showDelete != other.showDelete) return false
        if (showHelp != other.showHelp) return false
        if (inputType != other.inputType) return false
        if (quickPickAvailable != other.quickPickAvailable) return false
        // subGame takes part in equality even though betItems never reads it.
        if (subGame != other.subGame) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lottery.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + playType.hashCode()
        result = 31 * result + showDelete.hashCode()
        result = 31 * result + showHelp.hashCode()
        result = 31 * result + inputType.hashCode()
        result = 31 * result + quickPickAvailable.hashCode()
        result = 31 * result + (subGame?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GridWithTitleItem(lotteryTag=$lottery, title=$title, selectionGrid=$playType, showDelete=$showDelete, showHelp=$showHelp, inputType=$inputType, quickPickAvailable=$quickPickAvailable, subGame=$subGame)"
    }
}
