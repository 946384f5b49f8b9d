/*
 * Turns one Draw into the ordered list of Slot items for a draw detail list. createDrawItems asks
 * DrawItemMapper for the primary game rows. It then appends, in order, the header, those rows, the
 * addon draw's ball section, the mapper's extra rows and the paged special prizes. After these
 * come optional statistics, results-table and older-results items, chosen by the tag sets and the
 * display configuration. Finally the first and last slots take their placement from the
 * configuration.
 */
package app.draw.paging

import app.common.PairFactory
import app.defaults.insertDividers
import app.draw.AddonDraw
import app.draw.Draw
import app.draw3.DividerItemKind
import app.draw3.DisplayMode
import app.draw3.DrawHeaderItem
import app.draw3.DrawIdTitleItem
import app.draw3.DrawnNumbersItem
import app.draw3.DrawOlderResultsItem
import app.draw3.DrawStatisticsItem
import app.draw3.DrawTableOfResultsItem
import app.draw3.GameType
import app.draw3.DrawSectionTitleItem
import app.draw3.Slot
import app.draw3.SpecialPrizeItem
import app.draw3.SpecialPrizePagingItem
import app.draw3.TitleTextStyle
import app.lottery.prize.Prize
import cz.garrimex.loterie.lottery.LotteryTag
import kotlin.math.ceil
import lottery.draw.EurojackpotDraw
import lottery.rules.LotteryRule

class DrawInfoConverter(private val primaryGamesConverterFactory: DrawItemMapper) {

    /**
     * True for every non-Eurojackpot draw; a Eurojackpot draw counts only when its jackpot is not
     * empty. This sets isTableOfResultsAvailable.
     */
    private fun Draw.isDrawPending() =
        primaryDraw !is EurojackpotDraw || !primaryDraw.isJackpotEmpty

    /**
     * No addon draw gives an empty list. Otherwise a title typed by the addon's tag is followed by
     * the addon numbers, passed through insertDividers with take = 6 and DividerItemKind. The
     * receiver is the main draw's tag.
     */
    private fun LotteryTag.createBallSection(addonDraw: AddonDraw?): List<Slot> {
        return addonDraw?.let {
            listOf(
                DrawSectionTitleItem(
                    lotteryTag = this,
                    type = addonDraw.lotteryTag.toLotteryType()
                ),
                DrawnNumbersItem(
                    lotteryTag = this, numbers = insertDividers(
                        items =
                        createBallItems(
                            numbers = addonDraw.numbers,
                            lotteryTag = this
                        ),
                        take = 6,
                        insertOnEvery = DividerItemKind
                    )
                )
            )
        } ?: listOf()
    }

    private fun Draw.createHeaderItems(displayDrawnNumbersHeader: Boolean): List<Slot> {
        return listOfNotNull(
            DrawHeaderItem(
                lotteryTag = lotteryTag,
                dateTime = drawDateTime,
                drawId = drawId,
                drawInfoPattern = drawPattern,
                displayDrawHeader = displayDrawnNumbersHeader
            ),
            when (lotteryTag) {
                // Only these three tags get an extra id title; the null for other tags is dropped
                // by listOfNotNull.
                LotteryTag.KENO,
                LotteryTag.LANNORIA,
                LotteryTag.RYCHLA_6 -> DrawIdTitleItem(lotteryTag = lotteryTag, drawId = drawId)
                else -> null
            }
        )
    }

    private fun Draw.createOlderResultsItem(displayOlderResults: Boolean): DrawOlderResultsItem? {
        return if (displayOlderResults) {
            DrawOlderResultsItem(
                lotteryTag = lotteryTag,
                drawId = drawId
            )
        } else null
    }

    private fun Draw.createSpecialPrizeItems(specialPrizesPagingState: SpecialPrizesPagingState): List<Slot> {
        // No special prizes, or a null from PairFactory.create, yields no items.
        return specialPrizes?.run {
            PairFactory.create(
                name,
                prizes
            )?.let { (title, prizes) ->
                val page = specialPrizesPagingState.getPage(drawId)
                val prizeItems =
                    mapPageItems(prizes, page) { index, prize ->
                        createSpecialPrizeItem(
                            index,
                            prize
                        )
                    }

                buildList {
                    add(
                        DrawSectionTitleItem(lotteryTag = lotteryTag, title = title, style = TitleTextStyle.NORMAL)
                    )
                    addAll(
                        prizeItems
                    )
                    // prizes are shown 10 per page
                    if (prizes.count() > 10) {
                        add(
                            SpecialPrizePagingItem(
                                drawId = drawId,
                                lotteryTag = lotteryTag,
                                currentPage = page,
                                totalPageCount = ceil(prizes.count()
                                    .toDouble() / 10).toInt()
                            )
                        )
                    }
                }
            }
        } ?: listOf()
    }

    private fun Draw.createSpecialPrizeItem(position: Int, prize: Prize) =
        SpecialPrizeItem(
            lotteryTag = lotteryTag,
            code = prize.code,
            prize = prize.prize,
            positionOnPage = position
        )


    private fun Draw.createExtraInfoItem(): DrawStatisticsItem? {
        // Only RYCHLA_6 is in rapidTags.
        return if (lotteryTag in rapidTags) {
            DrawStatisticsItem(
                lotteryTag = lotteryTag,
                drawId = drawId
            )
        } else null
    }

    private fun Draw.createTableItem(): DrawTableOfResultsItem? {
        // Every instant tag is also in drawTags, so those tags get QUESTION mode, while SPORTKA,
        // for example, gets TABLE. Tags outside drawTags get no item.
        val displayMode =
            if (lotteryTag in instantTags) DisplayMode.QUESTION else DisplayMode.TABLE
        return if (lotteryTag in drawTags) {
            DrawTableOfResultsItem(
                lotteryTag = lotteryTag,
                drawId = drawId,
                isTableOfResultsAvailable = isDrawPending(),
                title = displayMode
            )
        } else null
    }

    private fun LotteryTag.toLotteryType() = when (this) {
        LotteryTag.SANCE -> GameType.SANCE
        LotteryTag.EXTRA6 -> GameType.EXTRA6
        LotteryTag.EUROSANCE -> GameType.EUROSANCE
        // Any other tag, the main draw's included, maps to CUSTOM.
        LotteryTag.SANCE_MILION -> GameType.SANCE_MILION
        else -> GameType.CUSTOM
    }

    fun createDrawItems(
        draw: Draw,
        specialPrizePaging: SpecialPrizesPagingState,
        rule: LotteryRule?,
        displayExtraInfoPage: Boolean = true,
        displayConfiguration: DrawInfoDisplayConfiguration = DrawInfoDisplayConfiguration(),
        displayExtraRow: Boolean = false,
        selectedNumbers: List<Int> = emptyList()
    ): List<Slot> {
        val primaryDrawItems =
            primaryGamesConverterFactory.convert(
                draw = draw.primaryDraw,
                lotteryRule = rule,
                selectedNumbers = selectedNumbers
            )

        // The order of these steps is the on-screen order of the slots.
        return buildList {
            addAll(draw.createHeaderItems(displayConfiguration.displayDrawnNumbersHeader))
            addAll(primaryDrawItems.rows)
            addAll(
                draw.lotteryTag.createBallSection(
                    addonDraw = draw.addonDraw
                )
            )
            addAll(primaryDrawItems.getExtraRows(displayExtraInfoPage))
            addAll(draw.createSpecialPrizeItems(specialPrizePaging))
            if (displayExtraRow) {
                // Needs both the flag and a rapid tag.
                addAll(listOfNotNull(draw.createExtraInfoItem()))
            }
            addAll(
                listOfNotNull(
                    draw.createTableItem()
                )
            )
            addAll(listOfNotNull(draw.createOlderResultsItem(displayConfiguration.displayOlderResults)))
        }.also {
            // The header item is always added, so first() and last() have a slot to use. With a
            // single slot, the last placement overwrites the first.
            it.first().setPlacement(displayConfiguration.firstItemAppearance)
            it.last().setPlacement(displayConfiguration.lastItemAppearance)
        }
    }
}
