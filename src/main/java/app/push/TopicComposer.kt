/*
 * Builds Firebase topic names from a fixed table of per-lottery prefixes plus suffixes for
 * position and hourly reminder topics. Each tag-based method returns null for a tag missing from
 * the table, and callers then skip that subscription.
 */
package app.push

import cz.garrimex.loterie.lottery.LotteryTag

class TopicComposer {

    private val topicNames = mapOf(
        LotteryTag.SPORTKA to "SPORTKA",
        LotteryTag.STASTNYCH_10 to "STASTNYCH10",
        LotteryTag.EUROMILIONY to "EUROMILIONY",
        LotteryTag.EUROJACKPOT to "EUROJACKPOT",
        LotteryTag.KASICKA to "KASICKA",
        LotteryTag.EXTRA_RENTA to "TORLALIN",
        LotteryTag.MINI_RENTA to "MINIRENTA",
        LotteryTag.STASTNE_DATUM to "STASTNEDATUM"
    )

    /**
     * The MH variants add no underscore before MH, so SPORTKA gives SPORTKAMH_POS next to
     * SPORTKA_POS.
     */
    fun mhPositionTopic(lotteryTag: LotteryTag): String? = topicNames[lotteryTag]?.let { "${it}MH_POS" }

    fun positionTopic(lotteryTag: LotteryTag): String? = topicNames[lotteryTag]?.let { "${it}_POS" }

    /**
     * The position is zero-padded to at least two digits: SPORTKA at 9 gives SPORTKAMH_PRE_09, and
     * 18 gives SPORTKAMH_PRE_18.
     */
    fun mhPreTopic(lotteryTag: LotteryTag, position: Int): String? =
        topicNames[lotteryTag]?.let { "${it}" + "MH_PRE_${
            position.toString()
                .padStart(2, '0')
        }" }

    fun preTopic(lotteryTag: LotteryTag, position: Int): String? =
        topicNames[lotteryTag]?.let { "${it}_PRE_${
            position.toString()
                .padStart(2, '0')
        }" }

    /**
     * These three topics are the same for every lottery.
     */
    fun forcedInfoTopic(): String = "INFO_ANDROID_FORCED"

    fun infoTopic(): String = "INFO_ANDROID"

    fun pushTopic(): String = "RC_PUSH"
}
