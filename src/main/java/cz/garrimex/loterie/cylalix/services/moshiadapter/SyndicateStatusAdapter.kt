package cz.garrimex.loterie.cylalix.services.moshiadapter

import app.model.draw.BetStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads and writes the status of a syndicate of the syndicate server. The code shows no JSON
 * names other than the status names, so each status is sent under its own name.
 */
object SyndicateStatusAdapter {

    @FromJson
    fun statusFromJson(value: String?): BetStatus? = BetStatus.entries.firstOrNull { it.name == value }

    @ToJson
    fun statusToJson(value: BetStatus?): String? = value?.name
}
