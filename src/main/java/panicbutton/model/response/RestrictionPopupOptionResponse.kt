/*
 * Describes one restriction option as a numeric duration, a unit string and display text.
 */
package panicbutton.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.panicbutton.model.response.RestrictionPopupOptionResponse")
data class RestrictionPopupOptionResponse(
    val duration: Int,
    val text: String,
    val unit: String
)
