package app.password

import androidx.lifecycle.SavedStateHandle

/**
 * The password reset's navigation arguments, as LoginDirections' action to the reset puts them: the e-mail and the password
 * (the token of the login that asked for a new password).
 */
data class OtpArgs(val email: String, val token: String) {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpArgs = OtpArgs(
            requireNotNull(savedStateHandle.get<String>("email")) { "Required argument \"email\" is missing" },
            requireNotNull(savedStateHandle.get<String>("password")) { "Required argument \"password\" is missing" },
        )
    }
}
