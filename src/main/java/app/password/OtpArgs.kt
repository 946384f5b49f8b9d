package app.password

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The password reset's navigation arguments, as LoginDirections' action to the reset puts them: the e-mail and the password
 * (the token of the login that asked for a new password), and the phone number that the code was sent to. ResetPasswordFragment
 * reads them by navArgs, OtpViewModel from its saved state.
 */
data class OtpArgs(val email: String, val token: String, val phone: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpArgs = OtpArgs(
            requireNotNull(savedStateHandle.get<String>("email")) { "Required argument \"email\" is missing" },
            requireNotNull(savedStateHandle.get<String>("password")) { "Required argument \"password\" is missing" },
            savedStateHandle.get<String>("phoneNumber").orEmpty(),
        )

        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpArgs = OtpArgs(
            requireNotNull(bundle.getString("email")) { "Required argument \"email\" is missing" },
            requireNotNull(bundle.getString("password")) { "Required argument \"password\" is missing" },
            bundle.getString("phoneNumber").orEmpty(),
        )
    }
}
