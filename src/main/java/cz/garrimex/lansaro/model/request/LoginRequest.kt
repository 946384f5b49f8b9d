/*
 * Holds the login payload that Moshi maps to and from a JSON object with capitalised keys. Its
 * Builder supplies platform "A", language "CZE" and an empty vertical-type list unless its
 * constructor is given other values. Callers chain the setters for username, password and
 * challenges and then call build.
 */
package cz.garrimex.lansaro.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.lansaro.model.LoginChallenges
import app.consent3.GameVerticalType

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "Username") val username: String?,
    @Json(name = "Password") val password: String?,
    @Json(name = "Platform") val platform: String?,
    @Json(name = "LanguageCode") val languageCode: String?,
    @Json(name = "GameVerticalTypeList") val gameVerticalTypeList: List<GameVerticalType>,
    @Json(name = "Challenges") val challenges: LoginChallenges? = null
) {
    data class Builder(
        val gameVerticalTypeList: List<GameVerticalType> = emptyList(),
        var username: String? = null,
        var password: String? = null,
        val platform: String = "A",
        val languageCode: String = "CZE",
        var challenges: LoginChallenges? = null
    ) {
        fun setUsername(username: String?): Builder {
            this.username = username
            return this
        }

        fun setPassword(password: String?): Builder {
            this.password = password
            return this
        }

        fun setChallenges(challenges: LoginChallenges?): Builder {
            this.challenges = challenges
            return this
        }

        /**
         * Copies the Builder's current values into a new request, so setter calls made after build
         * do not change requests already built, and build can be called again.
         */
        fun build(): LoginRequest {
            return LoginRequest(
                username,
                password,
                platform,
                languageCode,
                gameVerticalTypeList,
                challenges
            )
        }
    }
}
