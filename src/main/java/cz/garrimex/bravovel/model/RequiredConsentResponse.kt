/*
 * Holds a purpose that Gson reads from the JSON field "Code"; it stays null when that field is
 * absent.
 */
package cz.garrimex.bravovel.model

import com.google.gson.annotations.SerializedName

data class RequiredConsentResponse(
    @SerializedName("Code")
    val purpose: Purpose?
)
