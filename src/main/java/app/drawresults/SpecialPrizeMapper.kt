package app.drawresults

import app.betting.selection.ResultValue
import app.betting.selection.LannoriaTextValue
import app.draw.paging.SpecialPrizesPagingState
import app.draw.paging.mapPageItems
import app.lottery.prize.Prize
import app.layout.ColumnWeight
import app.layout.CustomInfo
import app.layout.RowItem
import app.layout.SpecialPrizePagingItem
import app.layout.SubHeaderItem
import app.layout.WeightedColumns
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.lottery.LotteryTag
import kotlin.math.ceil
import kotlin.math.roundToInt
import message.bubbles.assignBubblePositions

/**
 * Maps the special prizes data from the lottery draw result to a list of items to display in the UI.
 */
object SpecialPrizeMapper {
    /**
     * Maps the special prizes data to a list of items to display in the UI.
     *
     * @param lotteryTag The tag identifying the lottery.
     * @param response The [DrawInfoResponse] containing special prize details.
     * @param pagingState The current state of paging for special prizes.
     */
    fun mapSpecialPrizes(
        lotteryTag: LotteryTag,
        response: DrawInfoResponse?,
        pagingState: SpecialPrizesPagingState,
    ): List<Any> {
        // A missing response, no special prize category, or a null prize list each give an empty
        // list, so not even the sub-header is shown.
        if (response == null) return emptyList()

        // Find the first special prize category
        val specialPrize = response.specialPrizes?.firstOrNull() ?: return emptyList()
        val prizes = specialPrize.prizes ?: return emptyList()

        // Determine current page
        val currentPage = pagingState.getPage(response.id)

        // Order is fixed: sub-header, then the rows mapped for the current page, then the paging
        // item when one is needed.
        return buildList {
            add(SubHeaderItem(lotteryTag, CustomInfo(specialPrize.name)))
            addAll(prizes.toPagedRows(currentPage))

            // Add paging button if there are more prizes than shown per page
            if (prizes.size > 10) {
                // Added only for more than 10 prizes, so exactly 10 shows no paging item.
                // totalPages rounds up: 23 prizes gives ceil(2.3) = 3 pages.
                add(
                    SpecialPrizePagingItem(
                        drawId = response.id,
                        currentPage = currentPage,
                        totalPageCount = ceil(prizes.size.toDouble() / 10).roundToInt(),
                    ),
                )
            }
        }
    }

    /**
     * Bubble positions are assigned after the rows are mapped, so they apply to the rows returned
     * by mapPageItems.
     */
    private fun List<Prize>.toPagedRows(startPage: Int) =
        mapPageItems(
            prizes = this,
            page = startPage,
            mapper = ::toSpecialPrizeRow,
        ).assignBubblePositions()

    /**
     * Each row holds two cells: the prize name in bold at the start and its value at the end.
     * Column 0 gets weight 2.
     */
    private fun toSpecialPrizeRow(
        index: Int,
        specialPrize: Prize,
    ): RowItem =
        RowItem(
            values =
                listOf(
                    LannoriaTextValue(
                        value = specialPrize.prize,
                        textGravity8 = ResultValue.TextGravity.START,
                        textStyle5 = ResultValue.TextStyle.BOLD,
                    ),
                    LannoriaTextValue(
                        value = specialPrize.code,
                        textGravity8 = ResultValue.TextGravity.END,
                        textStyle5 = ResultValue.TextStyle.NORMAL,
                    ),
                ),
            columnStrategy = WeightedColumns(listOf(ColumnWeight(0, 2))),
        )
}
