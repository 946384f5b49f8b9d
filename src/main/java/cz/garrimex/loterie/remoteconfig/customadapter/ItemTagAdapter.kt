/*
 * Turns tag strings from JSON into ItemAction values and back. fromJson looks the string up among
 * lottery keys first, wrapping a hit in HomepageTagLottery, and otherwise falls back to the fixed
 * item keys. toJson searches the same two maps in reverse, so both directions share one key table.
 */
package cz.garrimex.loterie.remoteconfig.customadapter

import app.common.PairFactory
import homepage.BannerAction
import app.image.ExponeaAction
import app.image.ObveNorAction
import app.image.HomepageTagLottery
import app.image.ItemAction
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.loterie.lottery.LotteryTag

object ItemTagAdapter {

    /**
     * Keys must stay unique per tag, because toJson returns the first key whose tag matches.
     */
    private val tagsByKey: Map<String, LotteryTag> = mapOf(
        PairFactory.create("sportka", LotteryTag.SPORTKA),
        PairFactory.create("eurojackpot", LotteryTag.EUROJACKPOT),
        PairFactory.create("stastnych10", LotteryTag.STASTNYCH_10),
        PairFactory.create("rychlekacky", LotteryTag.RYCHLE_KACKY),
        PairFactory.create("stastnedatum", LotteryTag.STASTNE_DATUM),
        PairFactory.create("keno", LotteryTag.KENO),
        PairFactory.create("euromiliony", LotteryTag.EUROMILIONY),
        PairFactory.create("lannoria", LotteryTag.LANNORIA),
        PairFactory.create("kasicka", LotteryTag.KASICKA),
        PairFactory.create("extra-renta", LotteryTag.EXTRA_RENTA),
        PairFactory.create("mini-renta", LotteryTag.MINI_RENTA),
        PairFactory.create("rychla6", LotteryTag.RYCHLA_6),
        PairFactory.create("vsechno-nebo-nic", LotteryTag.VSECHNO_NEBO_NIC),
        PairFactory.create("power-spin", LotteryTag.POWER_SPIN),
    )

    private val itemsByKey: Map<String, ItemAction> = mapOf(
        PairFactory.create("banner", BannerAction),
        PairFactory.create("zlate-kolo", ObveNorAction),
        PairFactory.create("dorsalin-banner", ExponeaAction),
    )

    @FromJson
    fun fromJson(value: String): ItemAction? {
        // Lottery keys win over item keys, and a string found in neither map yields null.
        val lotteryTag = tagsByKey[value]
        return if (lotteryTag != null) {
            HomepageTagLottery(lotteryTag)
        } else {
            itemsByKey[value]
        }
    }

    @ToJson
    fun toJson(value: ItemAction): String {
        return if (value is HomepageTagLottery) {
            // Throws NoSuchElementException if the lottery tag has no key in tagsByKey.
            tagsByKey.entries.first { (_, tag) -> tag == value.lotteryTag }.key
        } else {
            // Items are found by equality with the three listed objects; any other ItemAction
            // throws the same way.
            itemsByKey.entries.first { (_, item) -> item == value }.key
        }
    }
}
