/*
 * Converts each lobby lottery to the lottery tag of the same name. The `when` has no else branch,
 * so every LobbyLottery value must be listed, and a new value needs a new branch before this
 * compiles.
 */
package app.mapping.lottery

import cz.garrimex.data.lobby.LobbyLottery
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Mapping between [LobbyLottery] and [LotteryTag].
 */
fun LobbyLottery.toLotteryTag(): LotteryTag =
    when (this) {
        LobbyLottery.LANNORIA -> LotteryTag.LANNORIA
        LobbyLottery.KENO -> LotteryTag.KENO
        LobbyLottery.RYCHLA_6 -> LotteryTag.RYCHLA_6
        LobbyLottery.RYCHLE_KACKY -> LotteryTag.RYCHLE_KACKY
        LobbyLottery.VSECHNO_NEBO_NIC -> LotteryTag.VSECHNO_NEBO_NIC
        LobbyLottery.POWER_SPIN -> LotteryTag.POWER_SPIN
    }
