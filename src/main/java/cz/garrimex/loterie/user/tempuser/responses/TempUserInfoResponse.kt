package cz.garrimex.loterie.user.tempuser.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.userdb.model.AccountStatus

/**
 * Header is required. A missing or null TempAccountStatus leaves accountStatus null.
 */
@JsonClass(generateAdapter = true)
data class TempUserInfoResponse(

    /**
     * Header containing error code and message for the request.
     */
    @Json(name = "Header")
    val header: TempUserInfoHeader,

    /**
     * Temporary account status.
     */
    @Json(name = "TempAccountStatus")
    val accountStatus: AccountStatus?
)
