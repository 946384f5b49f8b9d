/*
 * Maps a LotteryTag to an Int resource id from LotteryTagRes. Some tags share one id, and any tag
 * not listed here falls back to LotteryTagRes.OTHER, so new tags still get an id.
 */
package app.tags

import app.network.LotteryTagRes
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Kontrakt:
Má lookup tabulku tag => resID
 */
fun LotteryTag.getTagResId(): Int = when (this) {
    LotteryTag.LANNORIA -> LotteryTagRes.LANNORIA
    LotteryTag.KENO -> LotteryTagRes.KENO
    LotteryTag.RYCHLA_6 -> LotteryTagRes.RYCHLA_6
    LotteryTag.RYCHLE_KACKY -> LotteryTagRes.RYCHLE_KACKY
    LotteryTag.VSECHNO_NEBO_NIC -> LotteryTagRes.VSECHNO_NEBO_NIC
    LotteryTag.POWER_SPIN -> LotteryTagRes.POWER_SPIN
    // Shared ids: EXTRA6 uses EUROJACKPOT's id, and on the lines below SANCE uses SPORTKA's and
    // EUROSANCE uses EUROMILIONY's.
    LotteryTag.EUROJACKPOT, LotteryTag.EXTRA6 -> LotteryTagRes.EUROJACKPOT
    LotteryTag.SPORTKA, LotteryTag.SANCE -> LotteryTagRes.SPORTKA
    LotteryTag.MINI_RENTA -> LotteryTagRes.MINI_RENTA
    LotteryTag.EXTRA_RENTA -> LotteryTagRes.EXTRA_RENTA
    LotteryTag.KASICKA -> LotteryTagRes.KASICKA
    LotteryTag.EUROMILIONY, LotteryTag.EUROSANCE -> LotteryTagRes.EUROMILIONY
    LotteryTag.STASTNYCH_10 -> LotteryTagRes.STASTNYCH_10
    LotteryTag.STASTNE_DATUM -> LotteryTagRes.STASTNE_DATUM
    else -> LotteryTagRes.OTHER
}
