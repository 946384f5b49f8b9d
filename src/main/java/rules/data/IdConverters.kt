package rules.data

import androidx.room.TypeConverter
import lottery.rules.BetType
import lottery.rules.DivisionName
import app.lottery.rules.types.divisionNameOf

class IdConverters {

    /**
     * Each to/from pair must round-trip the same string value that Room stores.
     */
    @TypeConverter
    fun toDrawId(value: String) = BetType.from(value)

    @TypeConverter
    fun fromDrawId(value: BetType) = value.value

    @TypeConverter
    fun toDrawCode(value: String) = divisionNameOf(value)

    @TypeConverter
    fun fromDrawCode(value: DivisionName) = value.value
}
