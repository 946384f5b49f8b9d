package app.detail

import app.di4.LotteryResources
import app.resources.DrawableIds
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Maps a LotteryTag to its corresponding name resource.
 *
 * @return The resource ID for the lottery's name.
 */
fun LotteryTag.getNameRes(): Int = when (this) {
    // Tags not listed fall through to the Sportka name, so a new tag shows Sportka's name rather
    // than failing.
    LotteryTag.SPORTKA -> LotteryResources.sportkaName
    LotteryTag.EUROJACKPOT -> LotteryResources.eurojackpotName
    LotteryTag.EUROMILIONY -> LotteryResources.euromilionyName
    LotteryTag.STASTNYCH_10 -> LotteryResources.stastnych10Name
    LotteryTag.KASICKA -> LotteryResources.kasickaName
    LotteryTag.LANNORIA -> LotteryResources.lannoriaName
    LotteryTag.KENO -> LotteryResources.kenoName
    LotteryTag.STASTNE_DATUM -> LotteryResources.stastneDatumName
    LotteryTag.EXTRA_RENTA -> LotteryResources.torlaLinName
    LotteryTag.MINI_RENTA -> DrawableIds.miniRentaName
    LotteryTag.RYCHLA_6 -> LotteryResources.rychla6Name
    else -> LotteryResources.sportkaName
}

/**
 * Maps a LotteryTag to its corresponding description resource.
 * EXTRA_RENTA and MINI_RENTA have none and return 0.
 *
 * @return The resource ID for the lottery's description.
 */
fun LotteryTag.getDescriptionRes(): Int = when (this) {
    // Unlisted tags fall back to Sportka's description, not to 0.
    LotteryTag.SPORTKA -> LotteryResources.sportkaDescription
    LotteryTag.EUROJACKPOT -> LotteryResources.eurojackpotDescription
    LotteryTag.EUROMILIONY -> LotteryResources.euromilionyDescription
    LotteryTag.STASTNYCH_10 -> LotteryResources.stastnych10Description
    LotteryTag.KASICKA -> LotteryResources.kasickaDescription
    LotteryTag.LANNORIA -> LotteryResources.lannoriaDescription
    LotteryTag.KENO -> LotteryResources.kenoDescription
    LotteryTag.STASTNE_DATUM -> LotteryResources.stastneDatumDescription
    // 0 is never a valid Android resource ID, so callers must test for it before resolving the
    // resource.
    LotteryTag.EXTRA_RENTA -> 0
    LotteryTag.RYCHLA_6 -> LotteryResources.rychla6Description
    LotteryTag.MINI_RENTA -> 0
    else -> LotteryResources.sportkaDescription
}
