/*
 * Response model holding the required "results" list of ExponeaResults entries.
 */
package cz.garrimex.loterie.exponeaapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExponeaAttributes(
    @Json(name = "results")
    val results : List<ExponeaResults>
)
