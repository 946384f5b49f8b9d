/*
 * Extension helpers that map a LotteryTag to its connection type and to a short text slug. Tags
 * not listed here yield null or an empty string.
 */
package app.lottery.util

import app.screen.ConnectionType
import cz.garrimex.loterie.lottery.LotteryTag

fun LotteryTag.channelOf() =
    when (this) {
        // These games map to ONLINE_OFFLINE, so they work with or without a connection.
        LotteryTag.SPORTKA,
        LotteryTag.EUROJACKPOT,
        LotteryTag.EUROMILIONY,
        LotteryTag.STASTNYCH_10,
        LotteryTag.KASICKA,
        LotteryTag.LANNORIA,
        LotteryTag.KENO,
        LotteryTag.STASTNE_DATUM,
        LotteryTag.EXTRA_RENTA,
        LotteryTag.MINI_RENTA,
        LotteryTag.RYCHLA_6 -> ConnectionType.ONLINE_OFFLINE
        // Only these two games require a connection.
        LotteryTag.RYCHLE_KACKY,
        LotteryTag.VSECHNO_NEBO_NIC -> ConnectionType.ONLINE
        else -> null
    }

fun LotteryTag.slugOf() =
    when (this) {
        LotteryTag.SPORTKA -> "sportka"
        LotteryTag.EUROJACKPOT -> "eurojackpot"
        LotteryTag.EUROMILIONY -> "euromiliony"
        LotteryTag.STASTNYCH_10 -> "stastnych10"
        LotteryTag.KASICKA -> "kasicka"
        LotteryTag.LANNORIA -> "lannoria"
        LotteryTag.KENO -> "keno"
        LotteryTag.STASTNE_DATUM -> "stastne-datum"
        LotteryTag.RYCHLE_KACKY -> "rychle-kacky"
        LotteryTag.EXTRA_RENTA -> "torlalin"
        LotteryTag.MINI_RENTA -> "mini-renta"
        LotteryTag.RYCHLA_6 -> "rychla-6"
        // Unlike the other slugs, this one is uppercase.
        LotteryTag.VSECHNO_NEBO_NIC -> "VNN"
        else -> ""
    }
