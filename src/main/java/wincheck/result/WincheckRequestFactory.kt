/*
 * Turns a ticket into a wincheck request, and turns a wincheck response back into a result through
 * WinResultFactory. Building the request suspends because lottery rules are fetched before board
 * tips are converted. The ticket's draw slots are mapped one at a time into the request's draw
 * pattern values.
 */
package wincheck.result

import app.bet.category.BetCategory
import app.bets.model.DrawSlot
import app.bets.model.addonGame
import app.bets.model.primaryGame
import app.draw.Jackpot
import app.bets.model.DrawSlot as DrawTime
import app.ticket4.TipFactory
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.request.GameTipRequest
import cz.garrimex.loterie.wincheck.api.model.request.WincheckRequest
import cz.garrimex.loterie.wincheck.api.model.response.WincheckResponse
import lottery.rules.LotteryRule
import app.rules.RulesRepository
import result.WincheckResult

class WincheckRequestFactory(
    private val tipConverterFactory: TipFactory,
    private val rulesRepository: RulesRepository
) {

    companion object {
        val patterns = listOf(
            BetCategory.SIX_OF_A_KIND,
            BetCategory.FIVE_OF_A_KIND,
            BetCategory.FOUR_OF_A_KIND,
            BetCategory.TRIPLES,
            BetCategory.PAIRS,
            BetCategory.STRAIGHT,
            BetCategory.ONES,
            BetCategory.TWOS,
            BetCategory.THREES,
            BetCategory.FOURS,
            BetCategory.FIVES,
            BetCategory.SIXES,
            BetCategory.EVEN,
            BetCategory.ODD,
            BetCategory.LOW,
            BetCategory.HIGH
        )
    }

    fun buildWinResult(
        response: WincheckResponse,
        jackpot: Jackpot,
        original: Ticket,
        externalWins: ExternalWinsPayload?
    ): WincheckResult = WinResultFactory
        .createWinResult(
            response = response,
            jackpot = jackpot,
            original = original,
            externalWins = externalWins
        )
        .buildResult()

    /**
     * The bet multiplier is sent only for KASICKA tickets and is null for every other lottery.
     * firstDrawIndex is null when the first draw pattern is unmapped.
     */
    suspend fun buildWincheckRequest(
        ticket: Ticket
    ): WincheckRequest = WincheckRequest(
        serialNumber = ticket.serialNumber,
        duration = ticket.duration,
        firstDrawDate = ticket.firstDrawDate,
        firstDrawnNumber = ticket.firstDrawId,
        firstDrawIndex = toDrawPattern(ticket.firstDrawPattern),
        pattern = toDrawPatterns(ticket.drawPattern),
        betMultiplier = ticket.prizeBooster.takeIf { ticket.lotteryTag == LotteryTag.KASICKA },
        gameTips = buildTipRequests(ticket)
    )

    /**
     * Produces a main-game entry with one tip per board, indexed by board position, plus an addon
     * entry when the addon lottery is played. The prize booster goes to the tip converter only for
     * EXTRA_RENTA and POWER_SPIN tickets.
     */
    private suspend fun buildTipRequests(ticket: Ticket): List<GameTipRequest>? {
        // Rules are fetched once and shared by the main and addon tips.
        val rules = loadRules(ticket)
        val baseTips = ticket.boards
            .mapIndexed { index, board ->
                tipConverterFactory.createTip(board, rules, index,
                    ticket.prizeBooster.takeIf {ticket.lotteryTag in setOf(LotteryTag.EXTRA_RENTA, LotteryTag.POWER_SPIN)}
                ).getTipRequest()
            }
            .takeIf { it.isNotEmpty() }
            ?.let { GameTipRequest(gameName = ticket.primaryGame(), tips = it) }

        // The addon board is converted without index or booster arguments and wrapped as a
        // single-tip entry for the addon game.
        val addonTip = ticket.addonLottery
            ?.takeIf { it.isPlayed }
            ?.let { tipConverterFactory.createTip(it.board, rules).getTipRequest() }
            ?.let { tip ->
                GameTipRequest(
                    gameName = ticket.addonGame(),
                    tips = listOf(tip)
                )
            }

        // No boards and an unplayed addon give null rather than an empty list. A single board with
        // no addon gives a one-element list.
        return listOfNotNull(baseTips, addonTip).takeIf { it.isNotEmpty() }
    }

    // Unknown lotteries have no rules to fetch, so an empty rule set is used.
    private suspend fun loadRules(ticket: Ticket): LotteryRule = when (ticket.lotteryTag) {
        LotteryTag.UNKNOWN -> LotteryRule.EMPTY
        else -> rulesRepository.fetchRules(ticket.lotteryTag)
    }

    /**
     * Unmapped slots are dropped. If none remain, the result is null rather than an empty list.
     */
    private fun toDrawPatterns(
        slots: List<DrawSlot>
    ) = slots.mapNotNull { toDrawPattern(it) }.takeIf { it.isNotEmpty() }

    /**
     * DrawTime is an import alias of DrawSlot, so each listed branch returns its own constant. Any
     * other slot, or null, maps to null.
     */
    private fun toDrawPattern(slot: DrawSlot?) = when (slot) {
        DrawSlot.MONDAY -> DrawTime.MONDAY
        DrawSlot.TUESDAY -> DrawTime.TUESDAY
        DrawSlot.WEDNESDAY -> DrawTime.WEDNESDAY
        DrawSlot.THURSDAY -> DrawTime.THURSDAY
        DrawSlot.FRIDAY -> DrawTime.FRIDAY
        DrawSlot.SUNDAY -> DrawTime.SUNDAY
        DrawSlot.NOON -> DrawTime.NOON
        DrawSlot.EVENING -> DrawTime.EVENING
        else -> null
    }
}
