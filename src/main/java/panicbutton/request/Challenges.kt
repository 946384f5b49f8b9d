/*
 * A serializable request part that carries an optional one-time password under the OneTimePassword
 * JSON key.
 */
package panicbutton.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.panicbutton.model.request.Challenges")
data class Challenges(
    @SerialName("OneTimePassword")
    val oneTimePassword: String?,
)
