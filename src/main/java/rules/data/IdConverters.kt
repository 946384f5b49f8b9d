/*
 * Room converters that store BetType and DivisionName as their string value and rebuild them from
 * it.
 */
package rules.data

import androidx.room.TypeConverter
import lottery.rules.BetType
import lottery.rules.DivisionName
import lottery.rules.parse

class IdConverters {

    @TypeConverter
    fun toDrawId(value: String) = BetType.fromString(value)

    @TypeConverter
    fun fromDrawId(value: BetType) = value.value

    @TypeConverter
    fun toDrawCode(value: String) = value.parse()

    @TypeConverter
    fun fromDrawCode(value: DivisionName) = value.value
}
