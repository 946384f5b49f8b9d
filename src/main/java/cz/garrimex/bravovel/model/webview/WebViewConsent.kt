/*
 * Maps one web view consent entry to short JSON keys at, p and s.
 */
package cz.garrimex.bravovel.model.webview

import cz.garrimex.bravovel.model.Purpose
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isConsented is an Int, so it is encoded as a JSON number, not a boolean.
 */
@Serializable
data class WebViewConsent(
    @SerialName("at") val app: String,
    @SerialName("p") val purpose: Purpose,
    @SerialName("s") val isConsented: Int,
)
