package login

import app.analytics.events.LoginMethod

/** How a quick login was made: with the PIN or with biometry. */
enum class AuthType {
    PIN,
    BIOMETRY;

    fun toTrackingMethod(): LoginMethod = when (this) {
        PIN -> LoginMethod.PIN
        BIOMETRY -> LoginMethod.BIOMETRY
    }
}
