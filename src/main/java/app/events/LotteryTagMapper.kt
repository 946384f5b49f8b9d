/*
 * Converts between LotteryTag values and their stored tag strings, falling back to UNKNOWN.
 */
package app.events

import cz.garrimex.loterie.lottery.LotteryTag

class LotteryTagMapper {

    fun toTagValue(tag: LotteryTag?): String? = tag?.tag

    fun fromTagValue(value: String?): LotteryTag = LotteryTag.entries.firstOrNull { it.tag == value } ?: LotteryTag.UNKNOWN
}
