/*
 * Pattern case that wraps a draw schedule instead of a weekday.
 */
package app.board.items

import app.draw.DrawSchedule

data class NonDayPattern(
    val drawInfoPattern: DrawSchedule
) : Pattern()
