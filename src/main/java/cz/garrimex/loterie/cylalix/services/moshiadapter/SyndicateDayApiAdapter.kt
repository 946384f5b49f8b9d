package cz.garrimex.loterie.cylalix.services.moshiadapter

import app.model.draw.DrawDay
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads and writes the draw day of the syndicate server (the marketplace's day filter). The code
 * shows no JSON names other than the day names, so each day is sent under its own name.
 */
object SyndicateDayApiAdapter {

    @FromJson
    fun dayFromJson(value: String?): DrawDay? = DrawDay.entries.firstOrNull { it.name == value }

    @ToJson
    fun dayToJson(value: DrawDay?): String? = value?.name
}
