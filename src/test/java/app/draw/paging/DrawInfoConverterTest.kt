/*
 * Checks the rows that DrawInfoConverter builds from a drawn result. It covers a Sportka draw with
 * both sets and an add-on, a Keno draw with its id row, special prizes paged by ten, and the
 * exception for a draw kind with no rows. Each test builds draw 42 through draw() and reads the
 * rows by position or by type. balls() flattens a numbers row into strings: coloured numbers go in
 * parentheses and any other element becomes "|", such as the divider.
 */
package app.draw.paging

import app.draw.AddonDraw
import app.draw.Draw
import app.draw3.BetPosition
import app.draw3.ColoredNumber
import app.draw3.DisplayMode
import app.draw3.DividerItemKind
import app.draw3.DrawHeaderItem
import app.draw3.DrawIdTitleItem
import app.draw3.DrawSectionTitleItem
import app.draw3.DrawTableOfResultsItem
import app.draw3.DrawnNumbersItem
import app.draw3.GameType
import app.draw3.SpecialPrizeItem
import app.draw3.SpecialPrizePagingItem
import app.lottery.prize.DrawnSpecialPrize
import app.lottery.prize.SpecialPrize
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDateTime
import lottery.draw.DrawSet
import lottery.draw.ObveNorDraw
import lottery.draw.SportkaDraw
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The rows of a drawn result, as the draw info screens list them. */
class DrawInfoConverterTest {

    private val converter = DrawInfoConverter(DrawItemMapper())

    /**
     * Every draw has id 42, the id that withPage(42, 1) in the special prize test pages.
     */
    private fun draw(
        tag: LotteryTag,
        primary: lottery.draw.Draw,
        addon: AddonDraw? = null,
        specialPrize: SpecialPrize? = null,
    ) = Draw(tag, 42, LocalDateTime.of(2026, 3, 4, 20, 0), null, primary, addon, specialPrize)

    /**
     * ColoredNumber(7, colored = true) becomes "(7)", and an uncoloured 7 becomes "7".
     */
    private fun balls(row: Any) = (row as DrawnNumbersItem).numbers.map {
        if (it is ColoredNumber) (if (it.colored) "(${it.value})" else "${it.value}") else "|"
    }

    @Test
    fun sportkaRowsAreHeaderBothSetsTheAddonAndTheTable() {
        val items = converter.createDrawItems(
            draw(
                LotteryTag.SPORTKA,
                SportkaDraw(DrawSet(listOf(1, 2, 3, 4, 5, 6), 7), DrawSet(listOf(11, 12, 13, 14, 15, 16), 17)),
                addon = AddonDraw(LotteryTag.SPORTKA, listOf(1, 2, 3, 4, 5, 6, 7, 8)),
            ),
            SpecialPrizesPagingState(),
            null,
        )

        // Ten rows: the header, then for each set its title, its six numbers and its additional
        // number. After these come a row before the add-on not checked here, the add-on's numbers
        // at 8 and the table last.
        assertEquals(10, items.size)
        assertEquals(BetPosition.TOP, (items[0] as DrawHeaderItem).drawItemAppearance)
        assertEquals(GameType.FIRST_SET, (items[1] as DrawSectionTitleItem).type)
        // Six main numbers a row; the additional number is a row of its own and the coloured one.
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), balls(items[2]))
        assertEquals(listOf("(7)"), balls(items[3]))
        assertEquals(GameType.SECOND_SET, (items[4] as DrawSectionTitleItem).type)
        // Row 5, the second set's six numbers, is not checked; its additional number 17 is
        // coloured like the first set's 7.
        assertEquals(listOf("(17)"), balls(items[6]))
        // The add-on's numbers are one row with a divider after every six.
        assertEquals(listOf("1", "2", "3", "4", "5", "6", "|", "7", "8"), balls(items[8]))
        assertEquals(DividerItemKind, (items[8] as DrawnNumbersItem).numbers[6])
        val table = items[9] as DrawTableOfResultsItem
        assertEquals(DisplayMode.TABLE, table.title)
        assertEquals(BetPosition.BOTTOM, table.drawItemAppearance)
    }

    @Test
    fun kenoGetsItsDrawIdRowRowsOfSixAndTheQuestionTable() {
        val items = converter.createDrawItems(
            draw(LotteryTag.KENO, ObveNorDraw((1..20).toList())),
            SpecialPrizesPagingState(),
            null,
            displayConfiguration = DrawInfoDisplayConfiguration(lastItemAppearance = BetPosition.SINGLE),
        )

        assertEquals(42L, (items[1] as DrawIdTitleItem).drawId)
        // Twenty drawn numbers in rows of six: 6 + 6 + 6 + 2.
        assertEquals(listOf(6, 6, 6, 2), items.filterIsInstance<DrawnNumbersItem>().map { it.numbers.size })
        val table = items.last() as DrawTableOfResultsItem
        assertEquals(DisplayMode.QUESTION, table.title)
        assertEquals(BetPosition.SINGLE, table.drawItemAppearance)
    }

    @Test
    fun specialPrizesArePagedByTen() {
        // Twelve prizes at ten a page: page 1, counted from 0, holds prizes 11 and 12.
        val prizes = SpecialPrize("Prize draw", (1..12).map { DrawnSpecialPrize("code$it", "$it 000") })
        val items = converter.createDrawItems(
            draw(LotteryTag.KENO, ObveNorDraw(listOf(1)), specialPrize = prizes),
            SpecialPrizesPagingState().withPage(42, 1),
            null,
        )

        val title = items.filterIsInstance<DrawSectionTitleItem>().single()
        assertEquals("Prize draw", title.title)
        // The second page holds the last two prizes, numbered from 0 within the page.
        assertEquals(
            listOf("code11" to 0, "code12" to 1),
            items.filterIsInstance<SpecialPrizeItem>().map { it.code to it.positionOnPage },
        )
        val paging = items.filterIsInstance<SpecialPrizePagingItem>().single()
        assertEquals(1, paging.getCount())
        assertEquals(2, paging.getLimit())
    }

    @Test
    fun aDrawKindWithoutRowsIsRefused() {
        // An anonymous Draw that none of the converter's cases handle, so createDrawItems throws
        // IllegalStateException instead of returning rows.
        val unknown = object : lottery.draw.Draw {}

        assertThrows(IllegalStateException::class.java) {
            converter.createDrawItems(draw(LotteryTag.KENO, unknown), SpecialPrizesPagingState(), null)
        }
    }
}
