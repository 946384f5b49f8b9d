/*
 * Holds one step item read from JSON. Only identifier is required and non-null, and every other
 * property may be missing or null.
 */
package cz.garrimex.loterie.user.tempuser.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import verification.VerificationActionType

@JsonClass(generateAdapter = true)
data class FirstStepItem(

    @Json(name = "buttonText")
    val buttonText: String?,

    @Json(name = "helpText")
    val helpText: String?,

    @Json(name = "icon")
    val icon: String?,

    @Json(name = "identifier")
    val identifier: VerificationActionType,

    @Json(name = "isDropdown")
    val isDropdown: Boolean?,

    @Json(name = "text")
    val text: String?,

    @Json(name = "title")
    val title: String?
)
