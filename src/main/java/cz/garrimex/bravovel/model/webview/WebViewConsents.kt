/*
 * Pairs an auth key with two consent lists under the JSON keys w|c, w|da and w|sa.
 */
package cz.garrimex.bravovel.model.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either list may be null, which is a separate case from an empty list.
 */
@Serializable
data class WebViewConsents(
    @SerialName("w|c") val authKey: String,
    @SerialName("w|da") val garrimexConsents: List<WebViewConsent>?,
    @SerialName("w|sa") val garrimexKlubConsents: List<WebViewConsent>?,
)
