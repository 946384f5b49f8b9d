/*
 * Carries the optional player session passed to the registration redirection dialog, read either
 * from a Bundle or from a SavedStateHandle. Both factories look up the playerSession key and yield
 * null when it is absent. They throw UnsupportedOperationException when PlayerSession is neither
 * Parcelable nor Serializable. RegistrationRedirectionViewModel reads these args.
 */
package app.registration2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.loterie.user.registration.PlayerSession
import androidx.navigation.NavArgs
import java.io.Serializable

data class RegistrationRedirectionDialogArgs(
    val playerSession: PlayerSession?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationRedirectionDialogArgs {
            // The class loader must be set before reading, so that a Parcelable stored in the
            // bundle can be unmarshalled into the app's PlayerSession class.
            bundle.classLoader = RegistrationRedirectionDialogArgs::class.java.classLoader
            val __playerSession : PlayerSession?
            if (bundle.containsKey("playerSession")) {
                if (Parcelable::class.java.isAssignableFrom(PlayerSession::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlayerSession::class.java)) {
                    // A key that is present but holds null also yields a null session here.
                    __playerSession = bundle.get("playerSession") as PlayerSession?
                } else {
                    throw UnsupportedOperationException(PlayerSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __playerSession = null
            }
            return RegistrationRedirectionDialogArgs(__playerSession)
        }

        /**
         * Used by the view model, which receives the navigation arguments through its
         * SavedStateHandle.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrationRedirectionDialogArgs {
            val __playerSession : PlayerSession?
            if (savedStateHandle.contains("playerSession")) {
                if (Parcelable::class.java.isAssignableFrom(PlayerSession::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlayerSession::class.java)) {
                    __playerSession = savedStateHandle.get<PlayerSession?>("playerSession")
                } else {
                    throw UnsupportedOperationException(PlayerSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __playerSession = null
            }
            return RegistrationRedirectionDialogArgs(__playerSession)
        }
    }
}
