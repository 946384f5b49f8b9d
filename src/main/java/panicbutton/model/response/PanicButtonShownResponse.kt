/*
 * Serializable holder for a single flag that says whether the panic button is shown.
 */
package panicbutton.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PanicButtonShownResponse(
    val isPanicButtonShown: Boolean,
)
