/*
 * Converts between lottery tags and their name strings through one shared table, so both
 * directions use the same pairs.
 */
package rules2

import cz.garrimex.loterie.lottery.LotteryTag

/**
 * mapOf keeps insertion order, so a reverse lookup checks entries in the order listed. UNKNOWN is
 * paired with null.
 */
private val tagNames: Map<LotteryTag, String?> = mapOf(
	LotteryTag.SPORTKA to "Sportka",
	LotteryTag.EUROJACKPOT to "Eurojackpot",
	LotteryTag.EUROMILIONY to "Euromiliony",
	LotteryTag.STASTNYCH_10 to "Stastnych10",
	LotteryTag.KASICKA to "Kasicka",
	LotteryTag.LANNORIA to "Lannoria",
	LotteryTag.KENO to "Keno",
	LotteryTag.STASTNE_DATUM to "Stastnedatum",
	LotteryTag.RYCHLE_KACKY to "Rychlekacky",
	LotteryTag.SANCE to "Sance",
	LotteryTag.SANCE_MILION to "SanceMilion",
	LotteryTag.EUROSANCE to "Eurosance",
	LotteryTag.EXTRA6 to "Extra6",
	LotteryTag.KRALOVSKA_HRA to "King",
	LotteryTag.EXTRA_RENTA to "TorlaLin",
	LotteryTag.MINI_RENTA to "Minirenta",
	LotteryTag.RYCHLA_6 to "Rychla6",
	LotteryTag.VSECHNO_NEBO_NIC to "WeltaTor",
	LotteryTag.POWER_SPIN to "Brararex",
	LotteryTag.UNKNOWN to null,
)

/**
 * Throws NoSuchElementException for an unlisted name. UNKNOWN is never returned, because a String
 * never equals null.
 */
fun String.tagFromName(): LotteryTag = tagNames.entries.first { it.value == this }.key
/**
 * Returns null for UNKNOWN and for any tag missing from the table.
 */
fun LotteryTag.nameForTag(): String? = tagNames[this]
