/*
 * Carries an error as a TicketValidationError code, read from the key errorCode, plus an optional
 * description.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.prize.TicketValidationError

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "errorCode") val wincheckErrorCode: TicketValidationError,
    @Json(name = "description")val description: String?,
)
