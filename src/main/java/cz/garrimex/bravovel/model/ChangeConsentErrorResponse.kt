/*
 * Gson target for a consent-change error: a code plus a nullable list of RequiredConsentResponse
 * details.
 */
package cz.garrimex.bravovel.model

import com.google.gson.annotations.SerializedName

data class ChangeConsentErrorResponse(
    @SerializedName("code")
    val status: ChangeConsentErrorCode,

    @SerializedName("detail")
    val detail: List<RequiredConsentResponse>?
)
