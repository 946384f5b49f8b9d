/*
 * Holds one per-field error entry, carrying only a required code.
 */
package cz.garrimex.loterie.bettingapi.errorhandling

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IgtFieldErrorResponse(
    @Json(name = "code")
    val code: ErrorCode
)
