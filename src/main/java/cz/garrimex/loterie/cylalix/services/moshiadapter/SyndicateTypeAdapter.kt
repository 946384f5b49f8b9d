package cz.garrimex.loterie.cylalix.services.moshiadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.loterie.ticket.syndicate.SyndicateType

/**
 * Reads and writes the syndicate type (public or private) of the syndicate server. The code shows
 * no JSON names other than the type names, so each type is sent under its own name.
 */
object SyndicateTypeAdapter {

    @FromJson
    fun typeFromJson(value: String?): SyndicateType? = SyndicateType.entries.firstOrNull { it.name == value }

    @ToJson
    fun typeToJson(value: SyndicateType?): String? = value?.name
}
