/*
 * Describes the title of an R6 game section, with view type 10. It holds the lottery tag, the
 * sub-game, the input type and whether statistics, help and subtitle are shown. Any two instances
 * count as the same item. Content matches only when all six values are equal.
 */
package ui.display

import app.board.items.ListItem
import app.model.title.InputType
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game

/**
 * showSubtitle defaults to true only for R6Game.MAIN and is computed from subGame at construction;
 * passing it explicitly overrides this. Statistics and help default to true.
 */
class R6TitleDisplayItem(
    private val lotteryTag: LotteryTag,
    private val subGame: R6Game,
    private val showStatistics: Boolean = true,
    private val showHelp: Boolean = true,
    private val showSubtitle: Boolean = subGame == R6Game.MAIN,
    private val inputType: InputType
) : ListItem {
    private val itemType = 10

    override val viewType: Int get() = itemType

    override fun isContentSame(other: ListItem): Boolean = other == this

    override fun isSameItem(other: ListItem): Boolean = other is R6TitleDisplayItem

    fun getShowHelp(): Boolean = showHelp

    fun getShowStatistics(): Boolean = showStatistics

    fun getShowSubtitle(): Boolean = showSubtitle

    fun getSubGame(): R6Game = subGame

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is R6TitleDisplayItem) return false

        // lotteryTag and inputType have no getters, but they still take part in the content check.
        if (lotteryTag != other.lotteryTag) return false
        if (subGame != other.subGame) return false
        if (showStatistics != other.showStatistics) return false
        if (showHelp != other.showHelp) return false
        if (showSubtitle != other.showSubtitle) return false
        if (inputType != other.inputType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lotteryTag.hashCode()
        result = 31 * result + subGame.hashCode()
        result = 31 * result + showStatistics.hashCode()
        result = 31 * result + showHelp.hashCode()
        result = 31 * result + showSubtitle.hashCode()
        result = 31 * result + inputType.hashCode()
        return result
    }

    override fun toString(): String {
        return "R6TitleDisplayItem(lotteryTag=$lotteryTag, subGame=$subGame, showStatistics=$showStatistics, showHelp=$showHelp, showSubtitle=$showSubtitle, inputType=$inputType)"
    }
}
