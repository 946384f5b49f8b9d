/*
 * Turns a loaded syndicate detail and its bet into the screen model, made of a list of summary
 * rows and a list of board rows. composeDetail awaits the summary rows first and then the board
 * rows. Each list is built through suspending collaborators for pricing, offer lookup, ticket
 * composition and win statuses.
 */
package app.obrevex

import app.bets.Bet
import app.bets3.BetField
import app.bets3.TicketItemComposer
import app.bets3.TicketUiConfiguration
import app.board.items.Appearance
import app.comparison.DrawDateItem
import app.comparison.Rankable
import app.comparison.SizeTitleItem
import app.comparison.SyndicateIdItem
import app.comparison.SyndicateNameItem
import app.comparison.SyndicateTypeItem
import app.comparison.TotalPriceItem
import app.comparison.UsersSharesItem
import app.comparison.UsersSharesPriceItem
import app.defaults.percentOf
import app.detail.model.MyObreVex
import app.pricing.SyndicatePricer
import app.syndicate.cache.SyndicateOfferCache
import app.ticket.status.WinStatusMapper
import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import java.math.BigDecimal

class ObreVexMapper(
    private val boardsComposer: TicketItemComposer,
    private val syndicatePriceCalculator: SyndicatePricer,
    private val syndicateSizeCache: SyndicateOfferCache,
    private val resultItemsComposer: WinStatusMapper
) {

    internal suspend fun composeDetail(detail: ObreVex, bet: Bet): MyObreVex {
        val summaryItems = buildSummaryItems(detail)
        val boards = buildBoards(detail, bet)
        return MyObreVex(detail, bet, summaryItems, boards)
    }

    /**
     * Ticket board items come first, followed by the win status items for the draw, joined into
     * one list.
     */
    private suspend fun buildBoards(detail: ObreVex, bet: Bet) =
        boardsComposer.compose(detail.ticket, defaultBoardFields) +
                resultItemsComposer.statusesForDraw(
                    bet.status,
                    detail.playerWinning,
                    bet.drawsStatuses,
                    detail.deadlineToJoin
                )

    private suspend fun buildSummaryItems(
        detail: ObreVex
    ): List<Rankable> {
        val ticketPrice = syndicatePriceCalculator.getTicketPrice(detail.ticket)
        // The user's share price further down is this per-share offer price times usersShares, so
        // 3 shares at 40 give 120.
        val pricePerShare = syndicateSizeCache.getOffer(detail.size).pricePerShare
        // The type row's appearance switches on the same flag that drops the name row below: TOP
        // when the name is generated, MIDDLE otherwise.
        val style = if (detail.isNameGenerated) Appearance.TOP else Appearance.MIDDLE
        // listOfNotNull removes only the null name entry, giving seven rows for a generated name
        // and eight otherwise, in this fixed order.
        return listOfNotNull(
            SizeTitleItem(detail.size),
            DrawDateItem(detail.deadlineToJoin),
            SyndicateIdItem(detail.wagerId, !detail.isNameGenerated),
            if (detail.isNameGenerated) {
                null
            } else {
                // A missing name is shown as an empty string, and the row is kept.
                SyndicateNameItem(detail.name ?: "")
            },
            SyndicateTypeItem(detail.type, style),
            TotalPriceItem(ticketPrice),
            UsersSharesItem(
                detail.usersShares,
                detail.usersShares.percentOf(detail.size.totalShares)
            ),
            UsersSharesPriceItem(pricePerShare.multiply(BigDecimal.valueOf(detail.usersShares.toLong())))
        )
    }

    companion object {
        /**
         * One field configuration is held in the companion object and shared by every mapper
         * instance.
         */
        private val defaultBoardFields =
            TicketUiConfiguration(
                listOf(
                    BetField.BOARDS_TITLE,
                    BetField.BOARDS_WITH_COMBINATIONS,
                    BetField.ADDON_VIEW
                )
            )
    }
}
