/*
 * Holds a parsed error body: a required code and an optional list of per-field errors, null when
 * absent.
 */
package cz.garrimex.loterie.bettingapi.errorhandling

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IgtErrorResponse(
    @Json(name = "code")
    val code: ErrorCode,

    @Json(name = "fieldErrors")
    val fieldErrors: List<IgtFieldErrorResponse>? = null
)
