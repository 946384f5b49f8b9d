/*
 * Describes a section title in the board list, with view type 3. It holds the lottery tag, the
 * title type and the input type, plus flags for the delete, help and random controls. Any two
 * instances count as the same item, and content matches only when all six values are equal.
 */
package ui.display

import app.board.items.ListItem
import app.model.title.BoardItemDefaults
import app.model.title.InputType
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * showRandom defaults to true only when inputType is PRIMARY_NUMBERS, read at construction; Kotlin
 * lets a default use only earlier parameters, so inputType must stay above it. Delete and help
 * default to false.
 */
class TitleDisplayItem(
    private val lotteryTag: LotteryTag,
    private val titleType: BoardItemDefaults,
    private val showDelete: Boolean = false,
    private val showHelp: Boolean = false,
    private val inputType: InputType,
    private val showRandom: Boolean = inputType == InputType.PRIMARY_NUMBERS
) : ListItem {
    private val itemType = 3

    override val viewType: Int get() = itemType

    override fun isContentSame(other: ListItem): Boolean = other == this

    override fun isSameItem(other: ListItem): Boolean = other is TitleDisplayItem

    fun getInputType(): InputType {
        return inputType
    }

    fun getLotteryTag(): LotteryTag {
        return lotteryTag
    }

    fun getShowDelete(): Boolean {
        return showDelete
    }

    fun getShowHelp(): Boolean {
        return showHelp
    }

    fun getShowRandom(): Boolean {
        return showRandom
    }

    fun getTitleType(): BoardItemDefaults {
        return titleType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleDisplayItem) return false

        if (lotteryTag != other.lotteryTag) return false
        if (titleType != other.titleType) return false
        if (showDelete != other.showDelete) return false
        if (showHelp != other.showHelp) return false
        if (inputType != other.inputType) return false
        if (showRandom != other.showRandom) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds in the same six fields that equals compares, each as 31 * result plus the
        // next hash, so equal items hash alike.
        var result = lotteryTag.hashCode()
        result = 31 * result + titleType.hashCode()
        result = 31 * result + showDelete.hashCode()
        result = 31 * result + showHelp.hashCode()
        result = 31 * result + inputType.hashCode()
        result = 31 * result + showRandom.hashCode()
        return result
    }

    override fun toString(): String {
        return "TitleDisplayItem(lotteryTag=$lotteryTag, titleType=$titleType, showDelete=$showDelete, showHelp=$showHelp, inputType=$inputType, showRandom=$showRandom)"
    }


}
