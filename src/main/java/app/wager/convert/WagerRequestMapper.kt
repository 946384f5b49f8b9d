/*
 * Builds the WagerRequest sent for a Ticket, the reverse of WagerResponseMapper. The primary and
 * addon game names come from the ticket, and boards go through BoardRequestFactory. Draw names and
 * multiplier are included only for the lotteries that use them and are left null otherwise. The
 * caller passes in the price instead of it being read from the ticket.
 */
package app.wager.convert

import app.bets.model.DrawSlot
import app.bets.model.addonGame
import app.bets.model.primaryGame
import app.board.request.SimpleBoardRequestMapper
import app.board.request.BoardRequestFactory
import app.bet.category.LanvoNoBoard
import app.product.ProductType
import cz.garrimex.loterie.bettingapi.model.request.wager.AddonWagerRequest
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import cz.garrimex.loterie.bettingapi.model.request.wager.WagerRequest
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import dates.FilterDefaults
import lottery.rules.TicketRules
import java.math.BigDecimal

class WagerRequestMapper {

    fun toWagerRequest(
        ticket: Ticket,
        price: BigDecimal,
        rules: TicketRules,
        type: ProductType = ProductType.NORMAL
    ): WagerRequest {
        // price.toLong() drops any fractional part, so 49.90 is sent as 49.
        return ticket.run {
            WagerRequest(
                addonWagerRequests = addonWagerRequests(ticket),
                boards = boardRequests(ticket, rules),
                duration = duration,
                gameName = ticket.primaryGame(),
                price = price.toLong(),
                drawNames = drawPattern(ticket),
                multiplier = prizeBooster(ticket),
                type = type
            )
        }
    }

    /**
     * Builds a single addon wager from the addon's one board. Returns null when the ticket has no
     * addon lottery.
     */
    private fun addonWagerRequests(ticket: Ticket): List<AddonWagerRequest>? {
        return ticket.addonLottery?.let {
            val addonPlayed = it.isPlayed
            val gameKind = ticket.addonGame()

            val source =
                listOf(SimpleBoardRequestMapper(it.board).toBoardRequest())

            listOf(
                AddonWagerRequest(
                    addonPlayed = addonPlayed,
                    boards = source,
                    gameName = gameKind
                )
            )
        }
    }

    /**
     * Boards the factory cannot map are skipped, and an empty result becomes null instead of an
     * empty list.
     */
    private fun boardRequests(ticket: Ticket, rules: TicketRules): List<BoardRequest>? {
        return ticket.boards.mapNotNull {
            BoardRequestFactory.create(
                board = it,
                rules = rules,
                ticket = ticket
            )?.toBoardRequest()
        }.takeIf { it.isNotEmpty() }
    }

    /**
     * Draw names are sent only for tags in FilterDefaults.drawPatternTags(), and only when the
     * pattern lacks EXTRA_DRAW, which WagerResponseMapper sets for SPORTKA_MH.
     */
    private fun drawPattern(ticket: Ticket): List<DrawSlot>? {
        val drawPattern = ticket.drawPattern
        val lotteriesWithPrizeDrawId = FilterDefaults.drawPatternTags()

        return if (ticket.lotteryTag in lotteriesWithPrizeDrawId && !ticket.hasExtraDraw()) drawPattern
        else null
    }

    private fun prizeBooster(ticket: Ticket): Int? {
        return when (ticket.lotteryTag) {
            // Null unless the first board is a LanvoNoBoard with an amount multiplier.
            LotteryTag.STASTNE_DATUM -> ticket.boards.firstOrNull()
                .let { it as? LanvoNoBoard }?.amountMultiplier?.toInt()
            // KASICKA and POWER_SPIN send the booster stored on the ticket unchanged.
            LotteryTag.KASICKA,
            LotteryTag.POWER_SPIN -> ticket.prizeBooster
            else -> null
        }
    }

    private fun Ticket.hasExtraDraw(): Boolean {
        return this.drawPattern.contains(DrawSlot.EXTRA_DRAW)
    }
}
