package app.request3

import app.consent3.GameVerticalType
import app.consent3.LoginChallengesDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the SSO login calls; a payload login sends only the game vertical types.
 */
@Serializable
data class LoginRequest(
    @SerialName("GameVerticalTypeList") val gvt: List<GameVerticalType>,
    @SerialName("Username") val username: String? = null,
    @SerialName("Password") val password: String? = null,
    @SerialName("Challenges") val challenges: LoginChallengesDto? = null,
)
