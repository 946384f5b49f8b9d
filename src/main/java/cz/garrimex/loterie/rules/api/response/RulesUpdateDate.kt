/*
 * Holds the single lastUpdated value, kept as a String with no date parsing.
 */
package cz.garrimex.loterie.rules.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RulesUpdateDate(

    /**
     * Last date of updating
     */
    @Json(name = "lastUpdated") val lastUpdated: String
)
