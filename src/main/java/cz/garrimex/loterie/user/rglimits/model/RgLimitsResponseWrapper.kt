package cz.garrimex.loterie.user.rglimits.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A model wrapper class for the API-returned responsible-gaming limit information, grouped by limit type.
 */
@JsonClass(generateAdapter = true)
data class RgLimitsResponseWrapper(
    @Json(name = "CoolOffLimits") val coolOffLimits: List<GetRgLimitsResponse>?,
    @Json(name = "LoginCountLimits") val loginCountLimits: List<GetRgLimitsResponse>?,
    @Json(name = "LoginDurationLimits") val loginDurationLimits: List<GetRgLimitsResponse>?,
    @Json(name = "LossLimits") val lossLimits: List<GetRgLimitsResponse>?,
    @Json(name = "PlayLimits") val playLimits: List<GetRgLimitsResponse>?,
)
