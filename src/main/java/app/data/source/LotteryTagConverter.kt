/*
 * Room converter storing a LotteryTag as its tag string; unmatched stored text reads back as
 * LotteryTag.UNKNOWN.
 */
package app.data.source

import androidx.room.TypeConverter
import cz.garrimex.loterie.lottery.LotteryTag

class LotteryTagConverter {
    @TypeConverter
    fun parseTag(value: String): LotteryTag {
        return LotteryTag.entries.firstOrNull { it.tag == value } ?: LotteryTag.UNKNOWN
    }

    @TypeConverter
    fun formatTag(tag: LotteryTag): String = tag.tag
}
