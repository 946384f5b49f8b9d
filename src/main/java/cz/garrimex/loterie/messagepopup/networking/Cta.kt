package cz.garrimex.loterie.messagepopup.networking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The pop-up's call to action: the button's text and the link it opens (CtaJsonAdapter reads both, either may be
 * missing).
 */
@JsonClass(generateAdapter = true)
data class Cta(
    @Json(name = "deeplink") val deeplink: String?,
    @Json(name = "text") val text: String?
)
