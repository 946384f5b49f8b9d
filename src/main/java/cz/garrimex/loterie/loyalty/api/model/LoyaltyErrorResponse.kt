/*
 * Error payload carrying a single required code field of type ErrorCode.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.loyalty.api.error.ErrorCode

@JsonClass(generateAdapter = true)
data class LoyaltyErrorResponse(
    @Json(name = "code") val code: ErrorCode
)
