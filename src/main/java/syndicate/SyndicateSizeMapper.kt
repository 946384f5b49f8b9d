package syndicate

import androidx.room.TypeConverter
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize

/**
 * Room converter of the flow DB's `syndicate_metadata.size` column: a size is stored by its name.
 */
class SyndicateSizeMapper {

    @TypeConverter
    fun toValue(size: SyndicateSize?): String? = size?.name

    @TypeConverter
    fun fromValue(value: String?): SyndicateSize? = value?.let { SyndicateSize.valueOf(it) }
}
