/*
 * Holds the texts of a PIN entry popup, including its incorrect, expired, not-sent and resend
 * messages, plus an integer resend interval.
 */
package panicbutton.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this type in its serial descriptor.
 */
@Serializable
@SerialName("cz.garrimex.panicbutton.model.response.PinPopupResponse")
data class PinPopupResponse(
    val confirmButtonText: String,
    val pinIncorrectText: String,
    val pinExpiredText: String,
    val pinNotSentText: String,
    val resendText: String,
    val resendInterval: Int,
    val text: String
)
