/*
 * Maps lottery tags to and from the short string keys used in their deeplinks, and tells which
 * tags are supported and which tag each is paired with. tagsByDeeplink is the one table behind
 * every lookup: getTagForKey reads it by key, while buildDeeplink, getDeeplinkKey and toUrl search
 * it by value. The fourteen tags isSupported accepts are exactly the values in that table, so key
 * lookups for them do not throw.
 */
package app.lottery.util2

import app.navigation.buildUrl
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.LotteryTag.*

private val tagsByDeeplink = mapOf(
    "sportka" to SPORTKA,
    "eurojackpot" to EUROJACKPOT,
    "euromiliony" to EUROMILIONY,
    "stastnych10" to STASTNYCH_10,
    "stastnych-10" to STASTNYCH_10,
    "kasicka" to KASICKA,
    "keno" to KENO,
    "lannoria" to LANNORIA,
    "kostky" to LANNORIA,
    "stastne-datum" to STASTNE_DATUM,
    "rychle-kacky" to RYCHLE_KACKY,
    "extra-renta" to EXTRA_RENTA,
    "torlalin" to EXTRA_RENTA,
    "mini-renta" to MINI_RENTA,
    "rychla6" to RYCHLA_6,
    "rychla-6" to RYCHLA_6,
    "vsechno-nebo-nic" to VSECHNO_NEBO_NIC,
    "power-spin" to POWER_SPIN
)

/**
 * Tag paired with this one, or null when there is none.
 */
fun LotteryTag.getRelatedTag(): LotteryTag? = when (this) {
    // The paired tags SANCE, EXTRA6, EUROSANCE and SANCE_MILION have no deeplink key, so
    // getDeeplinkKey on them throws.
    SPORTKA -> SANCE
    EUROJACKPOT -> EXTRA6
    EUROMILIONY -> EUROSANCE
    STASTNYCH_10 -> SANCE_MILION
    else -> null
}

fun LotteryTag.isUnsupported() = !isSupported()

fun LotteryTag.isSupported() = when (this) {
    SPORTKA,
    EUROJACKPOT,
    EUROMILIONY,
    STASTNYCH_10,
    KENO,
    LANNORIA,
    KASICKA,
    STASTNE_DATUM,
    RYCHLE_KACKY,
    EXTRA_RENTA,
    MINI_RENTA,
    RYCHLA_6,
    VSECHNO_NEBO_NIC,
    POWER_SPIN -> true
    else -> false
}

/**
 * Several keys share a tag, so the first in declaration order wins: STASTNYCH_10 gives
 * "stastnych10" and LANNORIA gives "lannoria".
 */
suspend fun LotteryTag.buildDeeplink(data: Map<String, Any> = emptyMap()): String {
    val deeplinkKey = tagsByDeeplink.entries
        .find { it.value == this }
        ?.key
        ?: error("Deeplink not defined for $this")

    // Every data value is turned into a string with toString; for example 5 becomes "5".
    return buildUrl(deeplinkKey, params = data.mapValues { it.value.toString() })
}

fun LotteryTag.getDeeplinkKey(): String = tagsByDeeplink.entries
    .find { it.value == this }
    ?.key
    ?: error("No lottery detail for provided lottery tag $this")

/** The link of the lottery's detail (the graph's garrimex://lotteries/{lotteryDeepLink}). */
fun LotteryTag.toUrl(): String = "garrimex://lotteries/${getDeeplinkKey()}"

/**
 * Exact, case-sensitive lookup: "kostky" gives LANNORIA, while "Sportka" or any unlisted key gives
 * UNKNOWN instead of throwing.
 */
fun String.getTagForKey(): LotteryTag = tagsByDeeplink[this] ?: UNKNOWN
