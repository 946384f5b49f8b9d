/*
 * Holds the title, body text and button labels of a blocked popup, plus the link that goes with
 * its info button.
 */
package panicbutton.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.panicbutton.model.response.RvoBlockedPopupResponse")
data class RvoBlockedPopupResponse(
    val okButtonText: String,
    val text: String,
    val title: String,
    val infoButtonText: String,
    val infoButtonLink: String,
)
