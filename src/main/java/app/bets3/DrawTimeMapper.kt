@file:JvmName("DrawTimeMapper")

package app.bets3

import app.bets.model.DrawSlot
import app.draw.DrawSchedule

// Null gives null, and any other slot also maps to null.
fun DrawSlot?.mapDrawTime(): DrawSchedule? = when (this) {
    DrawSlot.NOON -> DrawSchedule.NOON
    DrawSlot.EVENING -> DrawSchedule.EVENING
    else -> null
}
