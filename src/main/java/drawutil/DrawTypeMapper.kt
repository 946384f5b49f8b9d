/*
 * Converts draw identifiers between rule draw names, bet draw slots, calendar days and draw-info
 * previews. DrawName sits in the middle: days, slots and previews are mapped into it, and it is
 * mapped out to slots, days and a preview predicate. The mappings do not all round-trip: Sportka's
 * Thursday becomes EXTRA rather than THURSDAY, and ALL has no slot or day. getDrawName names one
 * preview for a given lottery, while getPreviewFilter yields a test for whether a preview belongs
 * to a given name.
 */
package drawutil

import app.bets.model.DrawSlot
import app.draw.DrawSchedule
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.DayOfWeek
import lottery.rules.DrawName

/**
 * Every lottery uses the plain day-to-name mapping except on Thursday, where Sportka gets EXTRA
 * instead of THURSDAY.
 */
fun DayOfWeek.toDrawType(lotteryTag: LotteryTag): DrawName {
    return when (this) {
        DayOfWeek.MONDAY -> DrawName.MONDAY
        DayOfWeek.TUESDAY -> DrawName.TUESDAY
        DayOfWeek.WEDNESDAY -> DrawName.WEDNESDAY
        DayOfWeek.THURSDAY -> {
            when (lotteryTag) {
                LotteryTag.SPORTKA -> DrawName.EXTRA
                else -> DrawName.THURSDAY
            }
        }
        DayOfWeek.FRIDAY -> DrawName.FRIDAY
        DayOfWeek.SATURDAY -> DrawName.SATURDAY
        DayOfWeek.SUNDAY -> DrawName.SUNDAY
        else -> DrawName.EXTRA
    }
}

/**
 * ALL is the only name without a slot, so callers get null for it; EXTRA maps to the differently
 * named EXTRA_DRAW.
 */
fun DrawName.toDrawScheduleType(): DrawSlot? {
    return when (this) {
        DrawName.MONDAY -> DrawSlot.MONDAY
        DrawName.TUESDAY -> DrawSlot.TUESDAY
        DrawName.WEDNESDAY -> DrawSlot.WEDNESDAY
        DrawName.THURSDAY -> DrawSlot.THURSDAY
        DrawName.FRIDAY -> DrawSlot.FRIDAY
        DrawName.SATURDAY -> DrawSlot.SATURDAY
        DrawName.SUNDAY -> DrawSlot.SUNDAY
        DrawName.EXTRA -> DrawSlot.EXTRA_DRAW
        DrawName.NOON -> DrawSlot.NOON
        DrawName.EVENING -> DrawSlot.EVENING
        DrawName.ALL -> null
    }
}

/**
 * Weekday names test the preview's draw date, EXTRA and ALL test its schedule pattern, and NOON
 * and EVENING read the preview's own flags.
 */
fun DrawName.getPreviewFilter(): (DrawPreview) -> Boolean {
    return when (this) {
        DrawName.MONDAY -> ::isMondayDraw
        DrawName.TUESDAY -> ::isTuesdayDraw
        DrawName.WEDNESDAY -> ::isWednesdayDraw
        DrawName.THURSDAY -> ::isThursdayDraw
        DrawName.FRIDAY -> ::isFridayDraw
        DrawName.SATURDAY -> ::isSaturdayDraw
        DrawName.SUNDAY -> ::isSundayDraw
        DrawName.EXTRA -> ::isExtraDraw
        DrawName.NOON -> ::isNoonDraw
        DrawName.EVENING -> ::isEveningDraw
        // ALL keeps only previews with the REGULAR pattern, so extra draws are left out rather
        // than every draw being kept.
        DrawName.ALL -> ::isRegularDraw
    }
}

private fun isMondayDraw(p: DrawPreview) = p.drawDateTime.dayOfWeek == DayOfWeek.MONDAY
private fun isTuesdayDraw(p: DrawPreview) = p.drawDateTime.dayOfWeek == DayOfWeek.TUESDAY
private fun isExtraDraw(p: DrawPreview) = p.pattern == DrawSchedule.EXTRA
private fun isWednesdayDraw(p: DrawPreview) = p.drawDateTime.dayOfWeek == DayOfWeek.WEDNESDAY
private fun isThursdayDraw(p: DrawPreview) = p.drawDateTime.dayOfWeek == DayOfWeek.THURSDAY
private fun isFridayDraw(p: DrawPreview) = p.drawDateTime.dayOfWeek == DayOfWeek.FRIDAY
private fun isSaturdayDraw(p: DrawPreview) = p.drawDateTime.dayOfWeek == DayOfWeek.SATURDAY
private fun isSundayDraw(p: DrawPreview) = p.drawDateTime.dayOfWeek == DayOfWeek.SUNDAY
private fun isNoonDraw(p: DrawPreview) = p.isNoon
private fun isEveningDraw(p: DrawPreview) = p.isEvening
private fun isRegularDraw(p: DrawPreview) = p.pattern == DrawSchedule.REGULAR

/**
 * Only the seven weekday names have a day; EXTRA, NOON, EVENING and ALL give null.
 */
fun DrawName.toDayOfWeek(): DayOfWeek? {
    return when (this) {
        DrawName.MONDAY -> DayOfWeek.MONDAY
        DrawName.TUESDAY -> DayOfWeek.TUESDAY
        DrawName.WEDNESDAY -> DayOfWeek.WEDNESDAY
        DrawName.THURSDAY -> DayOfWeek.THURSDAY
        DrawName.FRIDAY -> DayOfWeek.FRIDAY
        DrawName.SATURDAY -> DayOfWeek.SATURDAY
        DrawName.SUNDAY -> DayOfWeek.SUNDAY
        else -> null
    }
}

/**
 * The receiver is nullable; a null slot falls to the else branch and gives null instead of
 * throwing.
 */
fun DrawSlot?.toDrawName(): DrawName? {
    return when (this) {
        DrawSlot.MONDAY -> DrawName.MONDAY
        DrawSlot.TUESDAY -> DrawName.TUESDAY
        DrawSlot.WEDNESDAY -> DrawName.WEDNESDAY
        DrawSlot.THURSDAY -> DrawName.THURSDAY
        DrawSlot.FRIDAY -> DrawName.FRIDAY
        DrawSlot.SATURDAY -> DrawName.SATURDAY
        DrawSlot.SUNDAY -> DrawName.SUNDAY
        DrawSlot.EXTRA_DRAW -> DrawName.EXTRA
        DrawSlot.NOON -> DrawName.NOON
        DrawSlot.EVENING -> DrawName.EVENING
        else -> null
    }
}

/**
 * Branch order matters: the noon and evening flags are checked before any lottery or day test, so
 * a noon Sportka draw is NOON, not its weekday.
 */
fun DrawPreview.getDrawName(lotteryTag: LotteryTag): DrawName {
    return when {
        isNoon -> DrawName.NOON
        isEvening -> DrawName.EVENING
        lotteryTag == LotteryTag.SPORTKA && drawDateTime.dayOfWeek == DayOfWeek.WEDNESDAY -> DrawName.WEDNESDAY
        lotteryTag == LotteryTag.SPORTKA && drawDateTime.dayOfWeek == DayOfWeek.SUNDAY -> DrawName.SUNDAY
        lotteryTag == LotteryTag.SPORTKA && drawDateTime.dayOfWeek == DayOfWeek.FRIDAY -> DrawName.FRIDAY
        // Any Sportka draw not on Wednesday, Friday or Sunday, for example a Thursday one, is
        // EXTRA, matching toDrawType.
        lotteryTag == LotteryTag.SPORTKA -> DrawName.EXTRA
        // Eurojackpot and Extra Renta name only two days each; other days for them, and every
        // other lottery, fall through to ALL.
        lotteryTag == LotteryTag.EUROJACKPOT && drawDateTime.dayOfWeek == DayOfWeek.FRIDAY -> DrawName.FRIDAY
        lotteryTag == LotteryTag.EUROJACKPOT && drawDateTime.dayOfWeek == DayOfWeek.TUESDAY -> DrawName.TUESDAY
        lotteryTag == LotteryTag.EXTRA_RENTA && drawDateTime.dayOfWeek == DayOfWeek.MONDAY -> DrawName.MONDAY
        lotteryTag == LotteryTag.EXTRA_RENTA && drawDateTime.dayOfWeek == DayOfWeek.THURSDAY -> DrawName.THURSDAY
        else -> DrawName.ALL
    }
}
