/*
 * Computes lottery progress as elapsed seconds over the lottery duration, so 30 of 120 seconds
 * gives 0.25; a null elapsed time counts as complete.
 */
package app.betting.types

import cz.garrimex.data.lobby.LobbyLottery
import app.lottery.timing.toDuration

fun progressRatio(lottery: LobbyLottery, elapsed: Long?): Double {
    val duration = lottery.toDuration()
    return if (elapsed != null) {
        elapsed.toDouble() / duration.inWholeSeconds
    } else {
        1.0
    }
}
