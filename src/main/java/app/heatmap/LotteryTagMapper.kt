/*
 * Maps lottery tags to their tag strings and back; unmatched strings give null.
 */
package app.heatmap

import cz.garrimex.loterie.lottery.LotteryTag

internal class LotteryTagMapper {

    fun toTagString(tag: LotteryTag?): String? = tag?.tag

    fun findLotteryTag(tag: String?) = LotteryTag.entries.find { it.tag == tag }
}
