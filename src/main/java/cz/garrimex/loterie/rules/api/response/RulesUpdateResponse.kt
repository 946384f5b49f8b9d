package cz.garrimex.loterie.rules.api.response

import w8.Json
import w8.JsonClass

/**
 * Wraps the update date under a "rules" key, which must be a JSON object.
 */
@JsonClass(generateAdapter = true)
data class RulesUpdateResponse(

    @Json(name = "rules") val rules: RulesUpdateDate
)
