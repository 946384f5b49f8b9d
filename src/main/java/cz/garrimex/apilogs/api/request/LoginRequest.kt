/*
 * Holds the user name and password sent as the JSON fields UserName and Password, both of which
 * may be null.
 */
package cz.garrimex.apilogs.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LoginRequest(
    @Json(name = "UserName")
    val userName: String?,

    @Json(name = "Password")
    val password: String?
)
