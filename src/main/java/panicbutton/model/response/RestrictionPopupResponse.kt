/*
 * Holds the title, top and bottom texts, and the block and next button labels of a restriction
 * popup.
 */
package panicbutton.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.panicbutton.model.response.RestrictionPopupResponse")
data class RestrictionPopupResponse(
    val blockButtonText: String,
    val bottomText: String,
    val nextButtonText: String,
    val title: String,
    val topText: String,
)
