/*
 * R6 variant of a titled grid. It renders an R6 title row, then the grid items tagged with the
 * subgame, then an optional separator. Selectability is delegated to the grid. Reading betItems
 * changes the grid's own item objects, so the subGame and view type they carry come from the most
 * recent read.
 */
package app.model.title

import app.model.stake.SelectionGrid
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import app.board.items.ListItem
import ui.display.R6TitleDisplayItem
import ui.display.SeparatorItem

class GridWithTitleItemR6(
    override val lottery: LotteryTag,
    val subGame: R6Game,
    override val playType: SelectionGrid,
    private val showStatistics: Boolean,
    private val showHelp: Boolean,
    override val inputType: InputType,
    private val quickPickAvailable: Boolean,
) : BetInputProvider, Selectable, LotteryBetItem {

    override fun isSelectable() =
        playType.isSelectionValid()

    override val betItems: List<ListItem>
        get() = buildList<ListItem> {
            add(
                R6TitleDisplayItem(
                    lotteryTag = lottery,
                    subGame = subGame,
                    showStatistics = showStatistics,
                    showHelp = showHelp,
                    inputType = inputType
                )
            )
            // apply returns the same objects, so these are the grid's items themselves, updated in
            // place rather than copied.
            addAll(playType.items.map {
                it.apply {
                    it.subGame = subGame
                    // MAIN items get view type 0 and every other subgame gets 9, so the adapter
                    // can lay them out differently.
                    it.setItemViewType(if (subGame == R6Game.MAIN) 0 else 9)
                }
            })

            // The separator is added only when quick pick is available, and it always comes after
            // the grid rows.
            if (quickPickAvailable) {
                add(SeparatorItem)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridWithTitleItemR6) return false
        if (lottery != other.lottery) return false
        if (subGame != other.subGame) return false
        if (playType != other.playType) return false
        if (showStatistics != other.showStatistics) return false
        if (showHelp != other.showHelp) return false
        if (inputType != other.inputType) return false
        if (quickPickAvailable != other.quickPickAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lottery.hashCode()
        result = 31 * result + subGame.hashCode()
        result = 31 * result + playType.hashCode()
        result = 31 * result + showStatistics.hashCode()
        result = 31 * result + showHelp.hashCode()
        result = 31 * result + inputType.hashCode()
        result = 31 * result + quickPickAvailable.hashCode()
        return result
    }

    override fun toString(): String {
        return "GridWithTitleItemR6(lotteryTag=$lottery, subGame=$subGame, selectionGrid=$playType, showStatistics=$showStatistics, showHelp=$showHelp, inputType=$inputType, quickPickAvailable=$quickPickAvailable)"
    }
}
