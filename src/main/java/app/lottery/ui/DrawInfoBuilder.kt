/*
 * Builds a DrawTime setup for a lottery tag. buildDrawInfo picks fixed or rule-based board limits,
 * draw counts, remaining times and categories for each tag. For most tags it also asks
 * findDrawType to turn the code string s into a DrawSlot. Only the "mh" code reads the repository,
 * which is queried for the tag's default draws.
 */
package app.lottery.ui

import app.bet.category.BetCategory
import app.bets.model.DrawSlot
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.EvenOddSubGame.EvenOddType
import app.draw.subgame.SmallHighSubGame
import app.draw.subgame.SmallHighSubGame.SmallHighType
import app.drawinfo3.DrawInfoRepository
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal
import lottery.rules.LotteryRule

class DrawInfoBuilder(
    private val drawInfoRepository: DrawInfoRepository,
) {
    /**
     * Null or unknown codes give null rather than an error. Matching is exact and case-sensitive,
     * so "SUN" yields null.
     */
    private suspend fun findDrawType(value: String?, lotteryTag: LotteryTag): DrawSlot? {
        return when (value) {
            null -> null
            "mh" -> {
                val draws = drawInfoRepository.loadDefaultDraws(lotteryTag)
                // An empty default-draw list means no extra-draw slot is offered, so the caller
                // ends up with null drawSlots instead of EXTRA_DRAW.
                if (draws.isNotEmpty()) DrawSlot.EXTRA_DRAW else null
            }

            "sun" -> DrawSlot.SUNDAY
            "eve" -> DrawSlot.EVENING
            "tue" -> DrawSlot.TUESDAY
            "fri" -> DrawSlot.FRIDAY
            "wed" -> DrawSlot.WEDNESDAY
            "noo" -> DrawSlot.NOON
            else -> null
        }
    }

    suspend fun buildDrawInfo(
        lotteryTag: LotteryTag,
        lotteryRule: LotteryRule,
        s: String?,
    ): DrawTime {
        // KENO and LANNORIA ignore s and lotteryRule and use fixed settings. Every other tag
        // resolves s into a one-element drawSlots list, or null when no slot matches (never an
        // empty list).
        return when (lotteryTag) {
            LotteryTag.KENO -> {
                DrawTime(
                    maxBoardsPerDraw = 1,
                    drawCount = 7,
                    remainingTime = BigDecimal(20)
                )
            }

            LotteryTag.LANNORIA -> {
                DrawTime(
                    maxBoardsPerDraw = 1,
                    categories = listOf(BetCategory.TRIPLES),
                    remainingTime = BigDecimal(25)
                )
            }

            LotteryTag.RYCHLA_6 -> {
                val drawType = findDrawType(s, lotteryTag)
                DrawTime(
                    maxBoardsPerDraw = lotteryRule.maxBoards,
                    drawSlots = drawType?.let { listOf(it) },
                    subGameEvenOdd = EvenOddSubGame(EvenOddType.entries.random()),
                    subGameSmallHigh = SmallHighSubGame(SmallHighType.entries.random()),
                )
            }

            LotteryTag.STASTNE_DATUM -> {
                val drawType = findDrawType(s, lotteryTag)
                DrawTime(
                    maxBoardsPerDraw = 1,
                    remainingTime = BigDecimal(100),
                    drawSlots = drawType?.let { listOf(it) },
                )
            }

            LotteryTag.STASTNYCH_10 -> {
                val drawType = findDrawType(s, lotteryTag)
                DrawTime(
                    maxBoardsPerDraw = 2,
                    drawSlots = drawType?.let { listOf(drawType) },
                    requiresCombination = true
                )
            }

            LotteryTag.KASICKA -> {
                val drawType = findDrawType(s, lotteryTag)
                DrawTime(
                    maxBoardsPerDraw = lotteryRule.maxBoards,
                    drawCount = 5,
                    drawSlots = drawType?.let { listOf(drawType) },
                )
            }

            else -> {
                // Any tag not listed above only gets the rule's board limit and the slot from s.
                // Every field not passed keeps whatever default DrawTime declares.
                val drawType = findDrawType(s, lotteryTag)
                DrawTime(
                    maxBoardsPerDraw = lotteryRule.maxBoards,
                    drawSlots = drawType?.let { listOf(drawType) },
                )
            }
        }
    }
}
