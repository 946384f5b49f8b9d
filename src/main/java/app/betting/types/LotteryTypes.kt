/*
 * Maps each listed lobby lottery to its draw interval, five-minute or one-minute.
 */
package app.betting.types

import cz.garrimex.data.lobby.LobbyLottery

/**
 * The when has no else branch, so a new LobbyLottery constant without a branch stops compiling.
 */
fun LobbyLottery.toLotteryType(): DrawInterval = when (this) {
    LobbyLottery.KENO,
    LobbyLottery.RYCHLA_6,
    LobbyLottery.LANNORIA,
    -> DrawInterval.FIVE_MINUTE

    LobbyLottery.RYCHLE_KACKY,
    LobbyLottery.POWER_SPIN,
    LobbyLottery.VSECHNO_NEBO_NIC
    -> DrawInterval.ONE_MINUTE
}
