/*
 * Checks the Czech texts for the time left before a draw closes, for a ticket's draw dates and for
 * draw names, with resources read through Robolectric's application context. The expected strings
 * put non-breaking spaces between the parts of a date.
 */
package lottery.text

import android.content.Context
import app.bets.model.DrawSlot
import app.lottery.metadata.RemainingTime
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDate
import app.lottery.labels.DrawNameLabel
import lottery.draw.date.DrawDateFormatter
import lottery.rules.DrawName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawDateAndRemainingTimeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val march5 = LocalDate.of(2024, 3, 5)

    /**
     * Sportka unless a test passes another lottery.
     */
    private fun remaining(seconds: Long, tag: LotteryTag = LotteryTag.SPORTKA) =
        RemainingTimeFormatter(RemainingTime(tag, seconds)).describeRemaining(context)

    @Test
    fun remainingTimeDropsLeadingZeroUnitsAndKeepsThree() {
        // 90061 s is 1 day, 1 hour, 1 minute and 1 second; only three units are kept, so the
        // seconds are dropped.
        assertEquals("zbývá 1 den 1 hodina 1 minuta", remaining(90061))
        // 3605 s has zero days, which lead and are dropped; the zero minutes sit between other
        // units and stay.
        assertEquals("zbývá 1 hodina 0 minut 5 sekund", remaining(3605))
        // Zero seconds left gives its own text instead of units.
        assertEquals("uzávěrka právě teď", remaining(0))
        // Rychle kacky gets no remaining text at all.
        assertEquals("", remaining(90061, LotteryTag.RYCHLE_KACKY))
    }

    @Test
    fun drawDatesShowOneLongDateOrAShortRange() {
        val single = DrawDateFormatter(LotteryTag.SPORTKA, march5, DrawSlot.EVENING, march5, DrawSlot.EVENING)
        // The same date and slot at both ends give one long date with the weekday and the slot.
        assertEquals("Úterý,\u00a05.\u00a03.\u00a02024 (večer)", single.describe(context))

        // the same day with another slot is still a range; only Kasicka and Stastnych 10 name noon
        val sameDay = DrawDateFormatter(LotteryTag.KASICKA, march5, DrawSlot.NOON, march5, DrawSlot.EVENING)
        assertEquals("5.\u00a03.\u00a024 (poledne) – 5.\u00a03.\u00a024 (večer)", sameDay.describe(context))
        val sportkaNoon = DrawDateFormatter(LotteryTag.SPORTKA, march5, DrawSlot.NOON, march5.plusDays(3), null)
        // The end comes three days later with no slot, so the end has no slot text.
        assertEquals("5.\u00a03.\u00a024 – 8.\u00a03.\u00a024", sportkaNoon.describe(context))
    }

    @Test
    fun drawNamesGetTheirLotterysLabel() {
        assertEquals("polední tah", DrawNameLabel(DrawName.NOON, LotteryTag.KASICKA).buildLabel(context))
        assertEquals("nedělní tah", DrawNameLabel(DrawName.SUNDAY, LotteryTag.SPORTKA).buildLabel(context))
        // only Kasicka and Stastnych 10 have a noon draw
        assertNull(DrawNameLabel(DrawName.NOON, LotteryTag.SPORTKA).buildLabel(context))
    }
}
