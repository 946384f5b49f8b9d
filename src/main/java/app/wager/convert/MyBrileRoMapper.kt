/*
 * Builds a Ticket from a wager detail response, with the ticket id supplied by the caller.
 * toTicket resolves the lottery tag first. That tag then drives board conversion and the choice of
 * prize booster, and decides whether the first draw is given by id or by date. The other helpers
 * each read one part of the wager. Unlike WagerResponseMapper, it also sets the first draw slot,
 * and it falls back to the first listed draw when the wager has no draw id.
 */
package app.wager.convert

import addon.board.AddonBoard
import app.bets.model.AddonLottery
import app.bets.model.DrawSlot as DrawTime
import app.bets.model.GameKind
import app.bets.model.asTag
import app.board.Board
import app.lottery.util2.getRelatedTag
import betting.BoardConverterFactory
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse
import cz.garrimex.loterie.bettingapi.model.response.evtavio.WagerDetailResponse
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import dates.FilterDefaults
import lottery.rules.LotteryRule
import java.math.BigDecimal

class MyBrileRoMapper {


    /**
     * Gives the whole number of base prices in an amount, so 40 with a base price of 20 gives 2. A
     * null amount counts as 1.
     */
    private fun divideToInt(decimal: BigDecimal?, basePrice: BigDecimal): Int  {
        return decimal?.divide(basePrice)?.toInt() ?: 1
    }

    private fun addonLottery(response: WagerDetailResponse): AddonLottery? {
        // Only the first addon wager and its first board are read. An addon game without a related
        // tag stops conversion with an error.
        response.addonWagers?.firstOrNull()?.let {
            val lt = it.gameName.asTag()
                ?.getRelatedTag() ?: error("${response.gameName} lottery does not have addon lot in AddonWagerResponse")

            val wager = it.boards.first()
            val clazz = AddonBoard(
                isGenerated = wager.quickpick,
                numbers = wager.primarySelections.map { it.toInt() }
            )

            return AddonLottery(board = clazz, isPlayed = it.addonPlayed, lotteryTag = lt)

        }

        return null
    }

    private fun buildBoards(rules: LotteryRule, lotteryTag: LotteryTag, response: WagerDetailResponse): List<Board> {
        return response.boards.map {
            val converter = BoardConverterFactory.create(
                boardResponse = it,
                rule = rules,
                lotteryTag = lotteryTag,
                multiplier = response.multiplier
            )

            converter.convert()
        }
    }

    private fun drawPattern(response: WagerDetailResponse): List<DrawTime> {
        val drawTimes = response.drawNames ?: emptyList()

        // SPORTKA_MH tickets always use the extra draw alone, whatever draw names the response
        // lists. Other games keep their names, or get an empty list when none are sent.
        return when(response.gameName){
            GameKind.SPORTKA_MH -> listOf(DrawTime.EXTRA_DRAW)
            else -> drawTimes
        }
    }

    /**
     * For STASTNYCH_10 and KASICKA the slot follows the parity of the draw id: 1042 gives EVENING
     * and 1043 gives NOON. A missing or non-numeric id also gives NOON for these games, and every
     * other game gets null.
     */
    private fun resolveDrawTime(response: WagerDetailResponse, drawFallbackId: String?): DrawTime? {
        val drawId = (response.drawId ?: drawFallbackId)?.toLongOrNull()
        val morning = (drawId?.rem(2) == 0L)
        val stasticeInShifts = response.gameName in listOf(GameKind.STASTNYCH_10, GameKind.KASICKA)

        return when {
            stasticeInShifts && morning -> DrawTime.EVENING
            stasticeInShifts && !morning -> DrawTime.NOON
            else -> null
        }
    }

    private fun prizeBooster(lotteryTag: LotteryTag, response: WagerDetailResponse, rules: LotteryRule): Int? {
        return when(lotteryTag) {
            LotteryTag.KASICKA,
            LotteryTag.POWER_SPIN -> response.multiplier
            
            // EXTRA_RENTA stores the booster as stake over base price, so a stake of 60 with a
            // base price of 20 gives 3. A missing board or stake gives 1.
            LotteryTag.EXTRA_RENTA -> divideToInt(
                response.boards.firstOrNull()?.stake,
                rules.basePrice
            )
            
            else -> null
        }
    }

    fun toTicket(response: MyBrileRoResponse, rules: LotteryRule, ticketId: String): Ticket {
        val wager = response.wager

        val lotteryTag = wager.gameName.asTag()
            ?: error("Unsupported gameName ${wager.gameName} in MyBrileRoResponse")

        val drawTimes = drawPattern(wager)
        val drawId = wager.drawId?.toLong()

        // At most one of firstDrawId and firstDrawDate is filled. Tags in
        // FilterDefaults.dateTags() get the draw id and all other tags get the start date.
        return Ticket(
            lotteryTag = lotteryTag,
            id = ticketId.toLong(),
            boards = buildBoards(rules, lotteryTag, wager).toMutableList(),
            duration = wager.duration,
            drawPattern = drawTimes,
            addonLottery = addonLottery(wager),
            firstDrawId = drawId.takeIf { lotteryTag in FilterDefaults.dateTags() },
            prizeBooster = prizeBooster(lotteryTag, wager, rules),
            firstDrawDate = wager.drawStartDate.toLocalDate().takeUnless { lotteryTag in FilterDefaults.dateTags() },
            firstDrawPattern = resolveDrawTime(wager, response.draws.firstOrNull()?.id)
        )
    }
}
