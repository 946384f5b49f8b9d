/*
 * Maps DrawSlot values to DrawSchedule values, and gives the NOON and EVENING schedules a position
 * index.
 */
package mappers

import app.bets.model.DrawSlot
import app.draw.DrawSchedule

/**
 * Slots with no listed case map to null, so callers must handle a missing schedule.
 */
fun DrawSlot.toDrawDay(): DrawSchedule? = when(this) {
    DrawSlot.MONDAY -> DrawSchedule.MONDAY
    DrawSlot.TUESDAY -> DrawSchedule.TUESDAY
    DrawSlot.WEDNESDAY -> DrawSchedule.WEDNESDAY
    DrawSlot.THURSDAY -> DrawSchedule.THURSDAY
    DrawSlot.FRIDAY -> DrawSchedule.FRIDAY
    DrawSlot.SATURDAY -> DrawSchedule.SATURDAY
    DrawSlot.SUNDAY -> DrawSchedule.SUNDAY
    DrawSlot.NOON -> DrawSchedule.NOON
    DrawSlot.EVENING -> DrawSchedule.EVENING
    DrawSlot.EXTRA_DRAW -> DrawSchedule.EXTRA
    else -> null
}

/**
 * Only NOON (1) and EVENING (2) get an index; any other schedule, such as MONDAY, gives null.
 */
fun DrawSchedule.toIndex(): Int? {
    return when (this) {
        DrawSchedule.NOON -> 1
        DrawSchedule.EVENING -> 2
        else -> null
    }
}
