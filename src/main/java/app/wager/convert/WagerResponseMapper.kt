/*
 * Converts a WagerResponse from the betting API into a Ticket, optionally with an id and name from
 * the caller. The game name is resolved to a lottery tag once. That tag, the rules and the wager
 * multiplier then drive board conversion. Draw pattern, addon lottery and prize booster are each
 * read separately from the same response. An unsupported game name, or an addon game without a
 * related tag, stops conversion with an error.
 */
package app.wager.convert

import addon.board.AddonBoard
import app.bets.model.AddonLottery
import app.bets.model.DrawSlot
import app.bets.model.GameKind
import app.bets.model.asTag
import app.board.Board
import app.lottery.util2.getRelatedTag
import betting.BoardConverterFactory
import cz.garrimex.loterie.bettingapi.model.response.WagerResponse
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.LotteryRule
import java.math.RoundingMode

class WagerResponseMapper {

    /**
     * SPORTKA_MH always maps to the extra draw alone. Other games keep their draw names, or get an
     * empty list if none are sent.
     */
    private fun drawPattern(wager: WagerResponse): List<DrawSlot> {
        val drawTimes = wager.drawNames

        return when (wager.gameName) {
            GameKind.SPORTKA_MH -> listOf(DrawSlot.EXTRA_DRAW)
            else -> drawTimes ?: emptyList()
        }
    }

    fun toTicket(
        wager: WagerResponse,
        id: Long? = null,
        ticketName: String? = null,
        rules: LotteryRule,
    ): Ticket {
        val lotteryTag = lotteryTagOf(wager.gameName)
        val drawTimes = drawPattern(wager)

        // No prizeDrawId, prizeDrawDate or drawTime are set here, unlike MyBrileRoMapper.
        return Ticket(
            id = id,
            lotteryTag = lotteryTag,
            duration = wager.duration,
            boards = buildBoards(rules, lotteryTag, wager),
            drawPattern = drawTimes,
            addonLottery = addonLottery(wager),
            prizeBooster = prizeBooster(wager, rules),
            name = ticketName
        )
    }

    private fun addonLottery(wager: WagerResponse): AddonLottery? {
        // Only the first addon wager and its first board are used. The addon's tag comes from its
        // own game name, not from the main wager's.
        wager.addonWagerResponses?.firstOrNull()?.let {
            val tag = lotteryTagOf(it.gameName)
            val lt = tag.getRelatedTag() ?: error("Given $tag does not have addon specified.")

            val wager = it.boards.first()
            val addonBoard = AddonBoard(
                isGenerated = wager.quickpick,
                numbers = wager.primarySelections.map { it.toInt() }
            )

            return AddonLottery(board = addonBoard, isPlayed = it.addonPlayed, lotteryTag = lt)

        }

        return null
    }

    /**
     * Each board gets its own converter, and all of them share the wager multiplier.
     */
    private fun buildBoards(rules: LotteryRule, lotteryTag: LotteryTag, wager: WagerResponse): MutableList<Board> {
        val boards: MutableList<Board> = mutableListOf()
        for (boardResponse in wager.boards) {
            val boardConverter = BoardConverterFactory.create(
                boardResponse = boardResponse,
                rule = rules,
                lotteryTag = lotteryTag,
                multiplier = wager.multiplier
            )

            val board = boardConverter.convert()
            boards.add(board)
        }
        return boards
    }

    /**
     * Only KASICKA takes the raw multiplier here. For EXTRA_RENTA, the first board's stake is
     * divided by the base price at the stake's scale with HALF_EVEN rounding, so 50 / 20 gives
     * 2.5, which rounds to 2. A missing stake gives null.
     */
    private fun prizeBooster(wager: WagerResponse, rules: LotteryRule): Int? {
        return when (wager.gameName) {
            GameKind.KASICKA -> wager.multiplier
            GameKind.EXTRA_RENTA ->
                wager.boards.first().stake?.divide(rules.basePrice, RoundingMode.HALF_EVEN)?.toInt()
            else -> null
        }
    }

    private fun lotteryTagOf(gameName: GameKind): LotteryTag {
        return gameName.asTag()
            ?: error("Unsupported gameName $gameName")
    }
}
