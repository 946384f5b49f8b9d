/*
 * Sets the shared shape of the draw providers: each one exposes its display rows as a list of Slot
 * items, may add extra rows, and builds its ball rows through convertNumbers, which turns raw
 * numbers into styled ball items and cuts them into rows.
 */
package app.draw.item

import app.defaults.insertDividers
import app.draw.paging.createBallItems
import app.draw3.DividerItemKind
import app.draw3.DrawnNumbersItem
import app.draw3.Slot
import cz.garrimex.loterie.lottery.LotteryTag

interface DrawProvider {
    val rows: List<Slot>

    /**
     * This default ignores the flag and adds nothing; a provider with an expandable section
     * overrides it.
     */
    fun getExtraRows(extra: Boolean): List<Slot> {
        return emptyList()
    }

    fun convertNumbers(
        lotteryTag: LotteryTag,
        numbers: List<Int>,
        coloredIndexes: List<Int> = listOf(),
        guessedNumbers: List<Int> = listOf(),
        splitStrategy: SplitStrategy = SimpleDrawnNumbersSplitStrategy,
        extra: Boolean = false
    ): List<DrawnNumbersItem> {
        // Ball items are built first and the strategy then cuts them into rows. Each row gets
        // dividers through insertDividers with 6, and becomes one DrawnNumbersItem. For example,
        // 14 numbers with the default split give rows of 6, 6 and 2.
        return splitStrategy.splitNumbers(
            createBallItems(
                numbers,
                coloredIndexes,
                guessedNumbers,
                extra,
                lotteryTag
            )
        ).map { DrawnNumbersItem(lotteryTag, insertDividers(it, 6, DividerItemKind)) }
    }
}
