package app.ticket.draw

import app.bets.model.DrawSlot
import app.draw.DrawSchedule
import app.observable2.InvalidDrawPatternSelectionException
import app.observable2.SelectedDrawOptions
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.DrawName
import lottery.rules.LotteryRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.time.LocalDateTime

/** The draw options of a ticket in the ticket flow's draw step, and the ticket they give back. */
class TicketDrawResolverTest {
    private val resolver = TicketDrawResolver()
    private val sportkaRule = LotteryRule.EMPTY.copy(drawNames = listOf(DrawName.WEDNESDAY, DrawName.FRIDAY, DrawName.SUNDAY))
    private val kasickaRule = LotteryRule.EMPTY.copy(
        drawNames = listOf(DrawName.MONDAY, DrawName.TUESDAY, DrawName.WEDNESDAY, DrawName.THURSDAY),
    )

    private fun preview(tag: LotteryTag, time: LocalDateTime) = DrawPreview(tag, 1L, time, null, DrawSchedule.REGULAR, true)

    @Test
    fun optionsAreReadFromTheTicketsDrawPattern() {
        // Every draw of the rule on the pattern is the ALL choice; the booster is carried.
        val all = resolver.createBetOptions(
            Ticket(LotteryTag.SPORTKA, duration = 2, prizeBooster = 3,
                drawPattern = listOf(DrawSlot.WEDNESDAY, DrawSlot.FRIDAY, DrawSlot.SUNDAY)),
            sportkaRule, emptyList(),
        )
        assertEquals(SelectedDrawOptions(LotteryTag.SPORTKA, 2, setOf(DrawName.ALL), null, false, 3), all)

        val friday = resolver.createBetOptions(Ticket(LotteryTag.SPORTKA, drawPattern = listOf(DrawSlot.FRIDAY)), sportkaRule, emptyList())
        assertEquals(setOf(DrawName.FRIDAY), friday.drawNames)

        // Without a pattern the first draw names the choice (a Sunday Sportka draw).
        val firstDraw = resolver.createBetOptions(
            Ticket(LotteryTag.SPORTKA), sportkaRule, listOf(preview(LotteryTag.SPORTKA, LocalDateTime.of(2026, 12, 13, 20, 0))),
        )
        assertEquals(setOf(DrawName.SUNDAY), firstDraw.drawNames)

        // A lottery without a draw to choose carries no names.
        val keno = resolver.createBetOptions(Ticket(LotteryTag.KENO, drawPattern = listOf(DrawSlot.NOON)), sportkaRule, emptyList())
        assertEquals(emptySet<DrawName>(), keno.drawNames)

        // Kasička's rounds become draws: 3 rounds of 2 of its 4 daily draws are 6 draws.
        val kasicka = resolver.createBetOptions(
            Ticket(LotteryTag.KASICKA, duration = 3, drawPattern = listOf(DrawSlot.MONDAY, DrawSlot.TUESDAY)),
            kasickaRule, emptyList(),
        )
        assertEquals(6, kasicka.duration)
    }

    @Test
    fun optionsAreWrittenBackToTheTicket() {
        val ticket = Ticket(LotteryTag.SPORTKA, firstDrawPattern = DrawSlot.WEDNESDAY, drawPattern = listOf(DrawSlot.WEDNESDAY))

        // ALL on a multi-draw ticket expands to every draw of the rule.
        val all = resolver.applyOptions(ticket, sportkaRule, SelectedDrawOptions(LotteryTag.SPORTKA, 4, setOf(DrawName.ALL), null, false, 2))
        assertEquals(listOf(DrawSlot.WEDNESDAY, DrawSlot.FRIDAY, DrawSlot.SUNDAY), all.drawPattern)
        assertEquals(4, all.duration)
        assertEquals(2, all.prizeBooster)

        // Kasička's draws become rounds again: 6 draws over 2 of its 4 daily draws are 3 rounds.
        val kasicka = resolver.applyOptions(
            Ticket(LotteryTag.KASICKA), kasickaRule,
            SelectedDrawOptions(LotteryTag.KASICKA, 6, setOf(DrawName.MONDAY, DrawName.TUESDAY), null, false, null),
        )
        assertEquals(3, kasicka.duration)
        assertEquals(listOf(DrawSlot.MONDAY, DrawSlot.TUESDAY), kasicka.drawPattern)
    }

    @Test
    fun optionsThatDropTheFirstDrawAreRefused() {
        val ticket = Ticket(LotteryTag.SPORTKA, firstDrawPattern = DrawSlot.WEDNESDAY, drawPattern = listOf(DrawSlot.WEDNESDAY))
        val fridayOnly = SelectedDrawOptions(LotteryTag.SPORTKA, 1, setOf(DrawName.FRIDAY), null, false, null)

        assertThrows(InvalidDrawPatternSelectionException::class.java) {
            resolver.applyOptions(ticket, sportkaRule, fridayOnly)
        }
    }
}
