/*
 * Response payload with a nullable clientId and four booleans; only isPhoneVerified may be
 * omitted, defaulting to false.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FetchResponse(
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "isPasswordSet") val isPasswordSet: Boolean,
    @Json(name = "isPhoneSet") val isPhoneSet: Boolean,
    @Json(name = "isPhoneVerified") val isPhoneVerified: Boolean = false,
    @Json(name = "isRegistered") val isRegistered: Boolean
) {
    /**
     * Snapshot of the four booleans in declaration order, taken at construction; equals and the
     * adapter ignore it.
     */
    val flags: List<Boolean> = listOf(isPasswordSet, isPhoneSet, isPhoneVerified, isRegistered)
}
