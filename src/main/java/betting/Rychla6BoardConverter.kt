/*
 * Converts a RYCHLA_6 board response into an R6Board. The system bet type decides whether the
 * board carries main numbers, an even/odd pick or a small/high pick, each with the stake-derived
 * multiplier. The quickpick flag is set afterwards with copy, so all branches share it.
 */
package betting

import app.bet.category.R6Board
import app.bets.model.BoardRules
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import cz.garrimex.loterie.bettingapi.moshiadapter.SystemBetTypeAdapter
import cz.garrimex.loterie.lottery.R6Game
import pricing.BetMath
import lottery.rules.LotteryRule
import java.math.BigDecimal

internal class Rychla6BoardConverter(
    override val board: BoardResponse,
    private val rule: LotteryRule,
) : BetSource {
    override fun convert(): R6Board {
        // A null systemBetType goes through orEmpty before parsing; if toR6Game then yields null,
        // the null branch below throws IllegalStateException naming the raw value.
        val systemBetType = SystemBetTypeAdapter.fromJson(board.systemBetType.orEmpty())
        val game = SystemBetTypeAdapter.toR6Game(systemBetType)
        val stake = board.stake?.let { BetMath.applyBase(it, rule.basePrice) } ?: BigDecimal.ONE
        // The first selection picks the sub-game variant, 2 when there is none
        val number = board.primarySelections.map { it.toInt() }.firstOrNull() ?: 2
        val boardContent =
            when (game) {
                // MAIN uses every primary selection as a number, while the other two branches use
                // only the first one through number.
                R6Game.MAIN -> {
                    R6Board(numbers = board.primarySelections.map { it.toInt() }, amountMultiplier = stake)
                }

                R6Game.EVEN_ODD -> {
                    // Map.get returns null for an absent key, so a selection missing from
                    // oddEvenMap yields a board whose evenOdd is null rather than an error.
                    val type = BoardRules.oddEvenMap.get(number)
                    R6Board(evenOdd = type, evenOddMultiplier = stake)
                }

                R6Game.SMALL_HIGH -> {
                    // The same null-on-missing-key rule applies to highLowMap here.
                    val type = BoardRules.highLowMap.get(number)
                    R6Board(smallHigh = type, smallHighMultiplier = stake)
                }

                null -> {
                    error("system bet type ${board.systemBetType} not supported for r6 game")
                }
            }
        // copy keeps every field set by the chosen branch and only replaces isGenerated with the
        // quickpick flag.
        return boardContent.copy(isGenerated = board.quickpick)
    }
}
