package cz.garrimex.loterie.cylalix.services.moshiadapter

import app.model.draw.SyndicateSizeCategory
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads and writes the syndicate size category of the syndicate server. The code shows no JSON
 * names other than the category names, so each size is sent under its own name, as the other
 * status adapters of the betting API do.
 */
object SyndicateSizeApiAdapter {

    @FromJson
    fun statusFromJson(value: String?): SyndicateSizeCategory? = SyndicateSizeCategory.entries.firstOrNull { it.name == value }

    @ToJson
    fun statusToJson(value: SyndicateSizeCategory?): String? = value?.name
}
