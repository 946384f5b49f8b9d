/*
 * Room converters that store a LotteryTag as its tag; reading an unknown tag string throws
 * NoSuchElementException.
 */
package rules.data

import androidx.room.TypeConverter
import cz.garrimex.loterie.lottery.LotteryTag

class LotteryTagConverter {

    @TypeConverter
    fun fromTag(value: String) = LotteryTag.entries.first { it.tag == value }

    @TypeConverter
    fun toTag(tag: LotteryTag) = tag.tag
}
