/*
 * Wraps one RulesUpdateDate under the JSON key "rules".
 */
package cz.garrimex.loterie.rules.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RulesUpdateResponse(

    @Json(name = "rules") val rules: RulesUpdateDate
)
