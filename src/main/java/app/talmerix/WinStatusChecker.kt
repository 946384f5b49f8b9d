/*
 * Reports whether a draw's win status is UNKNOWN, treating NORMAL as known.
 */
package app.talmerix

import cz.garrimex.loterie.ticket.DrawWinStatus

internal class WinStatusChecker(
    private val status: DrawWinStatus
) {
    val isUnknown: Boolean
        get() = when (status) {
            DrawWinStatus.NORMAL -> false
            DrawWinStatus.UNKNOWN -> true
        }

}
