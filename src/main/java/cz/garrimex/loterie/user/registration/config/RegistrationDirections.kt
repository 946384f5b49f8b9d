/*
 * Builds the navigation action that carries a PlayerSession to the registration destination. The
 * companion factory wraps the session in a private NavDirections whose action id is
 * Constants.actionToRegistration. Its argument Bundle is rebuilt on every read and stores the
 * session under "playerSession".
 */
package cz.garrimex.loterie.user.registration.config

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ids.Constants
import cz.garrimex.loterie.user.registration.PlayerSession
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
public abstract class RegistrationDirections private constructor() {
    private data class ActionToRegistration(
        private val playerSession: PlayerSession,
    ) : NavDirections {
        override val actionId: Int = Constants.actionToRegistration

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both interfaces is stored as
                // Parcelable. A type implementing neither throws only when the arguments are read,
                // not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(PlayerSession::class.java)) {
                    result.putParcelable("playerSession", this.playerSession as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PlayerSession::class.java)) {
                    result.putSerializable("playerSession", this.playerSession as Serializable)
                } else {
                    throw UnsupportedOperationException(PlayerSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun actionToRegistration(playerSession: PlayerSession): NavDirections =
                ActionToRegistration(playerSession)
    }
}
