/*
 * Gives each LobbyLottery a round length of five or one minutes; the when has no else, so a new
 * lottery will not compile until listed.
 */
package app.lottery.timing

import cz.garrimex.data.lobby.LobbyLottery
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

fun LobbyLottery.toDuration(): Duration {
    return when (this) {
        LobbyLottery.LANNORIA,
        LobbyLottery.KENO,
        LobbyLottery.RYCHLA_6,
        -> 5.minutes
        LobbyLottery.RYCHLE_KACKY,
        LobbyLottery.VSECHNO_NEBO_NIC,
        LobbyLottery.POWER_SPIN,
        -> 1.minutes
    }
}
