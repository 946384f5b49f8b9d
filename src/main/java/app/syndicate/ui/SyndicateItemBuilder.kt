/*
 * Builds the detail rows for a syndicate's ticket, in a full summary form and a compact form. Both
 * paths look up the combination count in SyndicateOfferCache by the syndicate's size. They then
 * create board rows according to the first board's type, plus an optional addon-lottery row. The
 * summary wraps these with a description header, a generate-boards row and a footer, and keeps a
 * null addon entry in its list. The compact form starts with a separator and drops a missing
 * addon.
 */
package app.syndicate.ui

import app.board.NormalBoard
import app.board.SystemBoard
import app.board.items.Appearance
import app.syndicate.cache.SyndicateOfferCache
import app.ticket.items.AddonLotteryItem
import app.ticket.items.BoardsDescriptionItem
import app.ticket.items.DetailItem
import app.ticket.items.FooterItem
import app.ticket.items.GenerateBoardsItem
import app.ticket.items.NormalBoardItem
import app.ticket.items.SeparatorItem
import app.ticket.items.SystemBoardItem
import cz.garrimex.loterie.ticket.syndicate.Syndicate

class SyndicateItemBuilder(
    private val syndicateSizeCache: SyndicateOfferCache
) {

    suspend fun buildSummaryItems(syndicate: Syndicate): List<DetailItem?> {
        val numberOfCombinations = resolveSize(syndicate)
        // first() throws NoSuchElementException on a ticket with no boards, before
        // createBoardItems runs; the compact path instead reaches the error branch there.
        val boardType = syndicate.ticket.boards.first().boardType

        val boardItems: List<DetailItem> = createBoardItems(syndicate, numberOfCombinations, visible = true)
        val addonItem = createAddonItem(syndicate, visible = true)

        return listOf(BoardsDescriptionItem(boardType)) +
            boardItems +
            listOf(addonItem, GenerateBoardsItem(syndicate.ticket.lotteryTag), FooterItem)
    }

    suspend fun buildCompactItems(syndicate: Syndicate): List<DetailItem> {
        val numberOfCombinations = resolveSize(syndicate)

        // Passing false here also makes the normal board rows non-editable, because editable is
        // set from visible.
        val boardItems: List<DetailItem> = createBoardItems(syndicate, numberOfCombinations, visible = false)
        val addonItem = createAddonItem(syndicate, visible = false)

        return listOf(SeparatorItem) +
            boardItems +
            listOfNotNull(addonItem)
    }

    private suspend fun resolveSize(syndicate: Syndicate): Int {
        return syndicateSizeCache.getOffer(syndicate.size).numberOfCombinations
    }

    private fun createBoardItems(syndicate: Syndicate, numberOfCombinations: Int, visible: Boolean): List<DetailItem> {
        return when (syndicate.ticket.boards.firstOrNull()?.boardType) {
            // Normal boards get one row each, while a system board gets a single row that carries
            // the combination count.
            NormalBoard -> createMultiBoardItems(syndicate, visible)
            is SystemBoard -> createSingleBoardItems(syndicate, numberOfCombinations, visible)
            else -> error("Unsupported board type: ${syndicate.ticket.boards.firstOrNull()?.boardType}")
        }
    }

    private fun createAddonItem(syndicate: Syndicate, visible: Boolean): AddonLotteryItem? {
        return syndicate.ticket.addonLottery?.let { AddonLotteryItem(it, visible) }
    }

    private fun createSingleBoardItems(syndicate: Syndicate, numberOfCombinations: Int, visible: Boolean): List<DetailItem> {
        return listOf(SystemBoardItem(syndicate.ticket.boards.first(), numberOfCombinations, visible))
    }

    private fun createMultiBoardItems(syndicate: Syndicate, visible: Boolean): List<DetailItem> {
        return syndicate.ticket.boards
            .mapIndexed { index, board -> NormalBoardItem(boardIndex = index, board = board, editable = visible) }
            .apply {
                // Example: with three boards, row 0 is marked TOP and row 2 BOTTOM, and row 1 is
                // left unchanged. A single board is marked SINGLE, and an empty list is returned
                // untouched.
                if (size > 1) {
                    first().appearance = Appearance.TOP
                    last().appearance = Appearance.BOTTOM
                } else if (size == 1) {
                    first().appearance = Appearance.SINGLE
                }
            }
    }
}
