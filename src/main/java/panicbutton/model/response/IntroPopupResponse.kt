/*
 * Serializable intro popup texts; no property has a default, so every key is required.
 */
package panicbutton.model.response

import kotlinx.serialization.Serializable

@Serializable
data class IntroPopupResponse(
	val blockButtonText: String,
	val cancelButtonText: String,
	val text: String,
	val title: String,
	val checkboxText: String
)
