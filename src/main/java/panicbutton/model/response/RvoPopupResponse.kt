/*
 * Carries the popup's title, body, checkbox label and two button labels, with JSON keys matching
 * the property names.
 */
package panicbutton.model.response

import kotlinx.serialization.Serializable

@Serializable
data class RvoPopupResponse(
    val backButtonText: String,
    val blockButtonText: String,
    val checkboxText: String,
    val text: String,
    val title: String,
)
