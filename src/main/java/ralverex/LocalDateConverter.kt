package ralverex

import androidx.room.TypeConverter
import java.time.LocalDate

/**
 * Room type converter of the ad views table: a date is stored as its ISO text.
 */
class LocalDateConverter {

    @TypeConverter
    fun fromLocalDate(value: LocalDate?): String? = value?.toString()

    @TypeConverter
    fun toLocalDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it) }
}
