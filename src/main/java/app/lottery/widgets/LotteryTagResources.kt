/*
 * Maps each lottery tag to Android resource ids so widgets can style a game. Related games such as
 * SPORTKA and SANCE share one id, and any tag not listed falls back to the SPORTKA id.
 */
package app.lottery.widgets

import app.resources.ColorIds
import app.resources.DrawableIds
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.LotteryTag.*

object LotteryTagResources {

    // Returns an id from DrawableIds; VSECHNO_NEBO_NIC, POWER_SPIN and RYCHLE_KACKY have their own
    // entries here.
    fun getGameColor(game: LotteryTag): Int = when (game) {
        SPORTKA, SANCE -> DrawableIds.sportka
        EUROJACKPOT, EXTRA6 -> DrawableIds.eurojackpot
        EUROMILIONY, EUROSANCE -> DrawableIds.euromiliony
        STASTNYCH_10, SANCE_MILION -> DrawableIds.stastnych10
        KASICKA -> DrawableIds.kasicka
        LANNORIA -> DrawableIds.lannoria
        KENO -> DrawableIds.keno
        STASTNE_DATUM -> DrawableIds.stastneDatum
        EXTRA_RENTA -> DrawableIds.torlaLin
        MINI_RENTA -> DrawableIds.miniRenta
        RYCHLA_6 -> DrawableIds.rychla6
        VSECHNO_NEBO_NIC -> DrawableIds.weltaTor
        POWER_SPIN -> DrawableIds.braraRex
        RYCHLE_KACKY -> DrawableIds.rychleKacky
        else -> DrawableIds.sportka
    }

    // Returns an id from ColorIds; it has no entries for VSECHNO_NEBO_NIC, POWER_SPIN or
    // RYCHLE_KACKY, so those get the SPORTKA id.
    fun getGameIcon(lotteryTag: LotteryTag): Int = when (lotteryTag) {
        SPORTKA, SANCE -> ColorIds.sportka
        EUROJACKPOT, EXTRA6 -> ColorIds.eurojackpot
        EUROMILIONY, EUROSANCE -> ColorIds.euromiliony
        STASTNYCH_10, SANCE_MILION -> ColorIds.stastnych10
        KASICKA -> ColorIds.kasicka
        LANNORIA -> ColorIds.lannoria
        KENO -> ColorIds.keno
        STASTNE_DATUM -> ColorIds.stastneDatum
        EXTRA_RENTA -> ColorIds.torlaLin
        MINI_RENTA -> ColorIds.miniRenta
        RYCHLA_6 -> ColorIds.rychla6
        else -> ColorIds.sportka
    }
}
