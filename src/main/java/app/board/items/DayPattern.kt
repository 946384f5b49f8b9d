/*
 * Pattern case holding a single day of the week.
 */
package app.board.items

import java.time.DayOfWeek

data class DayPattern(
    val dayOfWeek: DayOfWeek
) : Pattern()
