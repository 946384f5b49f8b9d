package cz.garrimex.loterie.user.tempuser.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys are capitalised. Both fields are required, and a missing or null one fails parsing.
 */
@JsonClass(generateAdapter = true)
data class TempUserInfoHeader(

    /**
     * Error code of the temp user information request.
     */
    @Json(name = "ErrorCode")
    val errorCode: Int,

    /**
     * Error message of the request.
     */
    @Json(name = "ErrorMessage")
    val errorMessage: String
)
