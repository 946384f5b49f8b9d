/*
 * Board result holding the matched sums and matched bet categories for one indexed board.
 */
package app.lottery.results

import app.bet.category.BetCategory

data class LannoriaBoardResult(
    val boardIndex: Int,
    val matchingSums: List<Int>,
    val matchingFigures: List<BetCategory>,
) : ResultEntry, MatchableBoard
