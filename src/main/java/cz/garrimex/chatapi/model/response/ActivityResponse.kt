/*
 * Holds one activity entry decoded from JSON. Only user may be null, and every other field must be
 * present and non-null. The JSON key "UserId" is read into userType.
 */
package cz.garrimex.chatapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.chatapi.model.enums.ActivityType
import cz.garrimex.chatapi.model.enums.Gender
import cz.garrimex.chatapi.model.enums.UserType

@JsonClass(generateAdapter = true)
data class ActivityResponse(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "Message")
    val message: String,
    @Json(name = "TimeStamp")
    val timeStamp: Long,
    @Json(name = "Type")
    val type: ActivityType,
    @Json(name = "User")
    val user: String?,
    @Json(name = "UserId")
    val userType: UserType,
    @Json(name = "UserGender")
    val gender: Gender
)
