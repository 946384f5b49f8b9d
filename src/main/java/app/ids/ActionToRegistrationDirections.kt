/*
 * Builds the navigation action that carries a PlayerSession to the registration destination.
 * Callers get a NavDirections from the companion factory. The private implementation pairs the
 * fixed action id with a Bundle holding the session, and compares by session, so equal sessions
 * give equal directions.
 */
package app.ids

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.user.registration.PlayerSession
import java.io.Serializable

class ActionToRegistrationDirections private constructor() {
    public companion object {
        public fun toRegistration(playerSession: PlayerSession): NavDirections =
            ActionToRegistrationImpl(playerSession)
    }

    private class ActionToRegistrationImpl(
        public val playerSession: PlayerSession,
    ): NavDirections {
        override val actionId: Int = NavIds.toRegistration

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Parcelable check runs first, so a type that is both Parcelable and
                // Serializable is stored as Parcelable. A type that is neither makes every read of
                // arguments throw.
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

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Classes must match exactly, not by instanceof, so only two ActionToRegistrationImpl
            // instances can be equal.
            if (other == null || other::class != this::class) return false

            other as ActionToRegistrationImpl

            if (playerSession != other.playerSession) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes only playerSession, which is the one field equals compares.
            return playerSession.hashCode()
        }

        override fun toString(): String {
            return "ActionToRegistration(playerSession=$playerSession)"
        }
    }
}
