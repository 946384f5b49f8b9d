/*
 * Models a JSON object whose single required key, open_in_android, becomes the openIn mode.
 */
package cz.garrimex.loterie.user.identityverification.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import identity.OpenInMode

@JsonClass(generateAdapter = true)
data class IdentityVerificationResponse(
    @Json(name = "open_in_android") val openIn: OpenInMode,
)
