/*
 * Sealed parent, so a when over DayPattern and NonDayPattern can be exhaustive.
 */
package app.board.items

sealed class Pattern()
