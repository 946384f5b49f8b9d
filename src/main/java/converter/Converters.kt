package converter

import androidx.room.TypeConverter
import app.consent3.LinkType
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Room type converters of the user database: amounts and dates are stored as text, a link type as
 * its one-letter value.
 */
class Converters {

    @TypeConverter
    fun toBigDecimal(value: String?): BigDecimal? = value?.let { BigDecimal(it) }

    @TypeConverter
    fun fromBigDecimal(value: BigDecimal): String = value.toPlainString()

    @TypeConverter
    fun toLocalDateTime(value: String?): LocalDateTime? = value?.let { LocalDateTime.parse(it) }

    @TypeConverter
    fun fromLocalDateTime(value: LocalDateTime?): String? = value?.toString()

    @TypeConverter
    fun stringToLinkType(value: String?): LinkType? = LinkType.entries.firstOrNull { it.value == value }

    @TypeConverter
    fun linkTypeToString(value: LinkType): String = value.value
}
