/*
 * Turns a WincheckResult into the flat list of rows a list screen renders. The list opens with a
 * three-row status block. Then each checked draw adds a header row, plus its detail rows only when
 * that draw appears in the caller's expanded list, and one placeholder row closes it.
 * buildResultRows is the only public entry, and it concatenates these three parts in that order.
 * The mapper keeps no state of its own, so a change in expansion only shows after buildResultRows
 * is called again with updated lists. Extra draw information comes from DrawInfoConverter, for the
 * Draw whose date and time match the checked draw.
 */
package app.wincheck.viewmodel

import app.bets.model.GameKind
import app.draw.Draw
import app.draw.paging.DrawInfoDisplayConfiguration
import app.draw.paging.DrawInfoConverter
import app.draw.paging.SpecialPrizesPagingState
import app.draw.subgame.ListPrizeInfo
import cz.garrimex.loterie.wincheck.db.ExpandedDrawEntity as DrawSummary
import app.draw3.BetPosition
import app.draw3.Slot
import app.garnolin.model.AddonInfoBoxItem
import app.garnolin.model.AddonMatchingNumbersItem
import app.garnolin.model.AddonMatchingNumbersWinItem
import app.garnolin.model.DividerItem
import app.garnolin.model.DoubleSetHeaderItem
import app.garnolin.model.DrawHeaderItem
import app.garnolin.model.FooterItem
import app.garnolin.model.JackpotBannerItem
import app.garnolin.model.ListItem
import app.garnolin.model.LossHeaderItem
import app.garnolin.model.MatchingNumbersHeaderItem
import app.garnolin.model.PlaceholderItem
import app.garnolin.model.SingleSetHeaderItem
import app.garnolin.model.SpacerItem
import app.garnolin.model.WinResultItem
import app.selvovik.data.ExpandedSelvoVikEntity
import app.lottery.results.AddonBoardResult
import app.lottery.results.Rychla6BoardResult
import cz.garrimex.loterie.ticket.ResultStatus
import lottery.rules.LotteryRule
import result.CheckedDrawResult
import result.WincheckResult
import java.math.BigDecimal

/**
 * Its only dependency is the converter that produces extra per-draw items.
 */
class WincheckItemsMapper(
    private val drawInfoDisplayConverter: DrawInfoConverter,
) {

    /**
     * Always yields exactly three rows: a variable first row, the jackpot banner, then a spacer.
     * isWin is tested before IN_PROGRESS, so a winning result that is still in progress gets the
     * win summary row rather than the divider.
     */
    private fun buildStatusRows(wincheck: WincheckResult): List<ListItem> {
        val resultRow = toHeaderRow(wincheck)
        return when {
            wincheck.isWin ->
                listOf(
                    toSummaryRow(wincheck),
                    resultRow,
                    SpacerItem,
                )
            wincheck.resultStatus == ResultStatus.IN_PROGRESS ->
                listOf(
                    DividerItem,
                    resultRow,
                    SpacerItem,
                )
            else ->
                listOf(
                    LossHeaderItem(true),
                    resultRow,
                    SpacerItem,
                )
        }
    }

    /**
     * A null drawResults yields no rows. Each draw contributes one header row, followed by detail
     * rows only when expanded.
     */
    private fun buildEntryRows(
        wincheck: WincheckResult,
        draws: List<Draw>,
        rules: LotteryRule?,
        expandedDrawSummaries: List<DrawSummary>,
        expandedExtraWins: List<ExpandedSelvoVikEntity>,
        showWinningsAfterDraw: Boolean,
        prizes: SpecialPrizesPagingState,
    ): List<Slot> =
        wincheck.drawResults.orEmpty().flatMap { drawResult ->
            val isExpanded = isInDrawList(drawResult, expandedDrawSummaries)
            // The header carries isExpanded so the row can show whether its details are currently
            // open.
            val resultRow = drawResult.let {
                listOf(
                    DrawHeaderItem(
                        it.game,
                        it.drawIdentifier,
                        it.drawDateTime,
                        it.drawIndex,
                        it.wonAmount,
                        it.winStatus,
                        isExpanded,
                    )
                )
            }

            // Details of a draw are only shown while it is expanded
            val detailRows = if (isExpanded) {
                // Detail rows keep this order: set header and game item, board rows, addon rows,
                // then extra draw items.
                val infoItems = pairSetHeaderItemAndGameItem(drawResult)
                val winningRows = extractGameSpecificWinningRows(drawResult)

                val addonRows = drawResult.addonBoardResult.buildTicketRows(
                    drawId = drawResult.drawIdentifier,
                    showWinningsAfterDraw = showWinningsAfterDraw,
                )
                // Expects at least one board entry, because first() throws on an empty board. The
                // result is empty for every game except Rychla 6.
                val boardResults = extractGameSpecificBoardResults(drawResult)
                // Matches on drawDateTime and takes the first Draw that matches. With no match,
                // the draw gets no extra items.
                val matchedDraw = draws.find { it.drawDateTime == drawResult.drawDateTime }
                val extraWins =
                    if (matchedDraw != null)
                        drawInfoDisplayConverter.createDrawItems(
                            matchedDraw,
                            prizes,
                            rules,
                            expandedExtraWins.any { it.drawId == matchedDraw.drawId },
                            DrawInfoDisplayConfiguration(BetPosition.MIDDLE),
                            false,
                            boardResults,
                        ) else emptyList()

                infoItems + winningRows + addonRows + extraWins
            } else emptyList()

            resultRow + detailRows
        }

    /**
     * Always the last row of the list, whatever the result.
     */
    private val RESULT_FOOTER = PlaceholderItem

    /**
     * For example, a winning result with two draws, one of them expanded, gives 3 status rows,
     * then a header with that draw's details, then a bare header, then the placeholder.
     */
    fun buildResultRows(
        wincheckResult: WincheckResult,
        draws: List<Draw>,
        rules: LotteryRule?,
        expandedDraws: List<DrawSummary>,
        expandedWins: List<ExpandedSelvoVikEntity>,
        showWinningsAfterDraw: Boolean,
        specialPrizesPager: SpecialPrizesPagingState,
    ): List<Slot> =
        buildStatusRows(wincheckResult) + buildEntryRows(
            wincheckResult,
            draws,
            rules,
            expandedDraws,
            expandedWins,
            showWinningsAfterDraw,
            specialPrizesPager,
        ) + listOf(
            RESULT_FOOTER,
        )

    /**
     * Runs on a nullable receiver, so a draw without an addon board yields no rows. Otherwise the
     * header and matching-numbers rows always appear, and the info box appears only when present.
     */
    private fun AddonBoardResult?.buildTicketRows(
        drawId: Long,
        showWinningsAfterDraw: Boolean,
    ): List<ListItem> {
        val result = this
        if (result != null) {
            return listOfNotNull(
                MatchingNumbersHeaderItem(result.gameName, drawId),
                AddonMatchingNumbersItem(result.gameName, result.matchingNumbers),
                AddonMatchingNumbersWinItem(result.win).takeIf {
                    // compareTo ignores BigDecimal scale, so a win of 0.00 counts as zero and is
                    // dropped. The win row also needs showWinningsAfterDraw to be true.
                    it.win.compareTo(BigDecimal.ZERO) > 0 && showWinningsAfterDraw
                },
                result.addonInfoBox?.let { AddonInfoBoxItem(it) },
            )
        }

        return emptyList()
    }

    /**
     * Only a first board entry of type Rychla6BoardResult, whose gameData is a ListPrizeInfo,
     * yields prizes. Every other case gives an empty list.
     */
    private fun extractGameSpecificBoardResults(drawResult: CheckedDrawResult) =
        drawResult.board.first().let { boardResult ->
            when (boardResult) {
                is Rychla6BoardResult -> (boardResult.gameData as? ListPrizeInfo)?.prizes ?: emptyList()
                else -> emptyList()
            }
        }

    private fun toHeaderRow(it: WincheckResult): JackpotBannerItem =
        JackpotBannerItem(it.jackpot, it.mainGame, it.isWin)

    private fun toSummaryRow(it: WincheckResult): WinResultItem =
        WinResultItem(it.totalWinAmountHl, it.resultStatus, it.winningDrawTypes, it.winningDrawSets, it.nfpName)

    /**
     * Compares the draw's drawIdentifier with each summary's drawId. The isEmpty test only
     * shortcuts the same false that any() would return.
     */
    private fun isInDrawList(drawResult: CheckedDrawResult, expandedDrawSummaries: List<DrawSummary>): Boolean =
        if (expandedDrawSummaries.isEmpty()) false else expandedDrawSummaries.any {
            drawResult.drawIdentifier == it.drawId
        }

    /**
     * listOfNotNull drops the null game item, so for Rychla 6 only the matching-numbers header
     * remains.
     */
    private fun pairSetHeaderItemAndGameItem(drawResult: CheckedDrawResult): List<ListItem> =
        listOfNotNull(
            MatchingNumbersHeaderItem(
                drawResult.game,
                drawResult.drawIdentifier,
            ),
            createGameItem(drawResult.game, drawResult.drawIdentifier),
        )

    /**
     * Board entries that are not ListItem instances are left out of the rows.
     */
    private fun extractGameSpecificWinningRows(it: CheckedDrawResult) = it.board.filterIsInstance<ListItem>()

    /**
     * Both Sportka kinds get a double-set header, Rychla 6 gets no item, and Power Spin gets
     * FooterItem. Every other game gets a single-set header.
     */
    private fun createGameItem(gameKind: GameKind, drawId: Long): ListItem? =
        when (gameKind) {
            GameKind.SPORTKA_MH,
            GameKind.SPORTKA,
                -> DoubleSetHeaderItem(
                gameKind,
                drawId,
            )
            GameKind.RYCHLA_6 -> null
            GameKind.POWER_SPIN -> FooterItem
            else -> SingleSetHeaderItem(
                gameKind,
                drawId,
            )
        }
}
