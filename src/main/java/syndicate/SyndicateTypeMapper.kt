package syndicate

import androidx.room.TypeConverter
import cz.garrimex.loterie.ticket.syndicate.SyndicateType

/**
 * Room converter of the flow DB's `syndicate_metadata.type` column: a type is stored by its name.
 */
class SyndicateTypeMapper {

    @TypeConverter
    fun toValue(type: SyndicateType?): String? = type?.name

    @TypeConverter
    fun fromValue(value: String?): SyndicateType? = value?.let { SyndicateType.valueOf(it) }
}
