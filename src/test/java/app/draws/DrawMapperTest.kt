/*
 * Checks that DrawMapper, built on a DrawResultFactory, turns draw-info responses into each
 * lottery's own draw objects, and that the factory leaves out a Sportka set that has no additional
 * number. The response and set helpers build the input. The first test maps four responses at once
 * and reads back the list. The second calls the factory directly and converts its result with
 * toDrawResult.
 */
package app.draws

import app.draw.AddonDraw
import app.draw.PrizeTier
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawSetResponse
import cz.garrimex.loterie.lottery.LotteryTag
import draw2.DrawResultFactory
import java.time.LocalDateTime
import lottery.draw.DrawSet
import lottery.draw.EurojackpotDraw
import lottery.draw.ObveNorDraw
import lottery.draw.SportkaDraw
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DrawMapperTest {

    /**
     * Only the tag, the id and the sets vary. The draw time is fixed and every other optional
     * field is null.
     */
    private fun response(tag: LotteryTag, id: Long, vararg sets: DrawSetResponse) =
        DrawInfoResponse(tag, id, null, LocalDateTime.of(2026, 3, 4, 20, 0), null, null, null, sets.toList())

    /**
     * Each vararg row becomes one list of numbers in the set. The tier is null for lotteries whose
     * sets have no prize tier.
     */
    private fun set(tier: PrizeTier?, vararg rows: List<Int>) = DrawSetResponse(tier, rows.toList(), null)

    @Test
    fun drawInfoResponsesBecomeTheirLotteriesDraws() {
        // SANCE shares id 7 with the SPORTKA response, so four responses map to three draws with
        // ids 7, 8 and 9.
        val draws = DrawMapper(DrawResultFactory()).mapDraws(
            listOf(
                response(
                    LotteryTag.SPORTKA, 7,
                    set(PrizeTier.SECOND_SET, listOf(2, 12, 22, 32, 42, 44), listOf(9)),
                    set(PrizeTier.FIRST_SET, listOf(1, 11, 21, 31, 41, 45), listOf(8)),
                ),
                response(LotteryTag.SANCE, 7, set(null, listOf(1, 2, 3, 4, 5, 6))),
                response(LotteryTag.KENO, 8, set(null, listOf(3, 5, 60))),
                response(LotteryTag.EUROJACKPOT, 9, set(null, listOf(5, 6, 7, 8, 9))),
            )
        )

        // the add-on's own response makes no draw; it rides with the draw of the same id
        assertEquals(listOf(7L, 8L, 9L), draws.map { it.drawId })
        val sportka = draws[0]
        // The SECOND_SET response comes first, yet the mapped draw puts the FIRST_SET numbers
        // first, so sets are placed by tier and not by order. Each set's one-number second row (8
        // and 9) becomes its additional number.
        assertEquals(
            SportkaDraw(DrawSet(listOf(1, 11, 21, 31, 41, 45), 8), DrawSet(listOf(2, 12, 22, 32, 42, 44), 9)),
            sportka.primaryDraw,
        )
        assertEquals(AddonDraw(LotteryTag.SANCE, listOf(1, 2, 3, 4, 5, 6)), sportka.addonDraw)
        assertNull(draws[1].addonDraw)
        assertEquals(ObveNorDraw(listOf(3, 5, 60)), draws[1].primaryDraw)
        // a missing second row leaves the euro numbers empty
        assertEquals(EurojackpotDraw(listOf(5, 6, 7, 8, 9), emptyList(), null), draws[2].primaryDraw)
    }

    @Test
    fun aSportkaSetWithoutItsAdditionalNumberIsLeftOut() {
        // This set has a single row, so there is no additional number to read. The expected
        // SportkaDraw(null, null) shows that neither set is filled from it.
        val draw = DrawResultFactory().create(
            response(LotteryTag.SPORTKA, 1, set(PrizeTier.FIRST_SET, listOf(1, 2, 3, 4, 5, 6)))
        ).toDrawResult()

        assertEquals(SportkaDraw(null, null), draw)
    }
}
