/*
 * Reads the required PlayerSession navigation argument from either a Bundle or a SavedStateHandle
 * and wraps it. Both paths reject three cases: a missing key, a PlayerSession type that is neither
 * Parcelable nor Serializable, and a stored null. The key name "playerSession" must match whatever
 * put the argument there.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.user.registration.PlayerSession
import java.io.Serializable

data class RegistrationFragmentArgs(
    val playerSession: PlayerSession
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
            // Uses this class's class loader so the bundle can unmarshal the PlayerSession type it
            // holds.
            bundle.classLoader = RegistrationFragmentArgs::class.java.classLoader
            // A key that is present but holds null passes this check and is rejected by the null
            // check further down.
            if (!bundle.containsKey("playerSession")) {
                throw IllegalArgumentException("Required argument \"playerSession\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PlayerSession::class.java) && !Serializable::class.java.isAssignableFrom(
                    PlayerSession::class.java
                )
            ) {
                // This branch depends only on PlayerSession's declared type, not on the stored
                // value, so it either always or never throws for a given build.
                throw UnsupportedOperationException(PlayerSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The cast throws ClassCastException if the key holds a value of another type. A
                // null value becomes the IllegalArgumentException below.
                val session = bundle["playerSession"] as PlayerSession?
                    ?: throw IllegalArgumentException("Argument \"playerSession\" is marked as non-null but was passed a null value.")
                return RegistrationFragmentArgs(session)
            }
        }

        /**
         * Applies the same three rejections as fromBundle but reads from the ViewModel's saved
         * state, with no class loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrationFragmentArgs {
            if (!savedStateHandle.contains("playerSession")) {
                throw IllegalArgumentException("Required argument \"playerSession\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PlayerSession::class.java) && !Serializable::class.java.isAssignableFrom(
                    PlayerSession::class.java
                )
            ) {
                throw UnsupportedOperationException(PlayerSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                return RegistrationFragmentArgs(
                    savedStateHandle.get<PlayerSession>("playerSession")
                        ?: throw IllegalArgumentException("Argument \"playerSession\" is marked as non-null but was passed a null value")
                )
            }
        }
    }
}
