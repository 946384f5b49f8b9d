/*
 * Serializable countdown popup texts; with no SerialName, each JSON key must match its property
 * name exactly.
 */
package panicbutton.model.response

import kotlinx.serialization.Serializable

@Serializable
data class CountdownPopupResponse(
	val bottomText: String,
	val countdownText: String,
	val nextButtonText: String,
	val okButtonText: String,
	val title: String,
	val topText: String
)
