/*
 * Holds one required flag, read from the JSON key "newSolution" into useNewSolution.
 */
package cz.garrimex.loterie.user.myaccount.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RgLimitsConfig(
    @Json(name = "newSolution") val useNewSolution: Boolean,
)
