/*
 * Carries the display strings for a login screen, decoded with kotlinx.serialization.
 */
package panicbutton.model.response

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class SolbevioLoginResponse(
    val bottomText: String,
    val countdownText: String,
    val infoButtonLink: String,
    val infoButtonText: String,
    val okButtonText: String,
    val title: String,
    val topText: String
)
