package cz.garrimex.loterie.user.rglimits.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A model class for the API-returned responsible-gaming limit information.
 */
@JsonClass(generateAdapter = true)
data class GetRgLimitsResponse(
    @Json(name = "ActualLimitAmount") val actualLimitAmount: Int,
)
