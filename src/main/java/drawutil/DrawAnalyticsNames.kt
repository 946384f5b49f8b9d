/*
 * Turns a draw name into a two-letter analytics code; THURSDAY, EXTRA and ALL have no code and
 * throw IllegalStateException.
 */
package drawutil

import lottery.rules.DrawName

fun DrawName.toAnalyticsCode(): String = when (this) {
    DrawName.MONDAY -> "mo"
    DrawName.TUESDAY -> "tu"
    DrawName.WEDNESDAY -> "we"
    DrawName.FRIDAY -> "fr"
    DrawName.SATURDAY -> "sa"
    DrawName.SUNDAY -> "su"
    DrawName.NOON -> "no"
    DrawName.EVENING -> "ev"
    else -> throw IllegalStateException("DrawName not defined for analytics: $this")
}
