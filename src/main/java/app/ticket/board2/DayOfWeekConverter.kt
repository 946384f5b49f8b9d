/*
 * Maps DrawSlot values to lowercase string keys and back, and the two functions use the same key
 * set.
 */
package app.ticket.board2

import app.bets.model.DrawSlot

/**
 * Returns null for any unknown or differently cased key, for example "Monday", and the caller must
 * handle that case.
 */
fun String.fromKey(): DrawSlot? {
    return when (this) {
        "monday" -> DrawSlot.MONDAY
        "tuesday" -> DrawSlot.TUESDAY
        "wednesday" -> DrawSlot.WEDNESDAY
        "thursday" -> DrawSlot.THURSDAY
        "friday" -> DrawSlot.FRIDAY
        "saturday" -> DrawSlot.SATURDAY
        "sunday" -> DrawSlot.SUNDAY
        "noon" -> DrawSlot.NOON
        "evening" -> DrawSlot.EVENING
        "extra_draw" -> DrawSlot.EXTRA_DRAW
        else -> null
    }
}

fun DrawSlot.toKey(): String {
    // This when has no else branch, so adding a DrawSlot constant without a key here fails to
    // compile. The matching case in fromKey must be added by hand.
    return when(this) {
        DrawSlot.MONDAY -> "monday"
        DrawSlot.TUESDAY -> "tuesday"
        DrawSlot.WEDNESDAY -> "wednesday"
        DrawSlot.THURSDAY -> "thursday"
        DrawSlot.FRIDAY -> "friday"
        DrawSlot.SATURDAY -> "saturday"
        DrawSlot.SUNDAY -> "sunday"
        DrawSlot.NOON -> "noon"
        DrawSlot.EVENING -> "evening"
        DrawSlot.EXTRA_DRAW -> "extra_draw"
    }
}
