/*
 * Builds the navigation directions used from the splash screen: the companion factory returns
 * either argument-free ActionOnlyNavDirections or an UpdateAction that carries an Update.
 * UpdateAction packs the update into a new Bundle under the key "update" each time its arguments
 * are read. Both update-related factories share that key and differ only in the action id.
 */
package cz.garrimex.loterie.splashscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.update.model.Update
import app.di4.IdResources
import java.io.Serializable

abstract class SplashDirections {
    companion object ActionFactory {
        fun homeAction(): NavDirections {
            return ActionOnlyNavDirections(IdResources.action_to_home)
        }

        fun loginAction(): NavDirections {
            return ActionOnlyNavDirections(IdResources.action_to_login)
        }

        fun updateAction(update: Update): NavDirections {
            return UpdateAction(update)
        }

        fun actionForceUpdate(): NavDirections {
            return ActionOnlyNavDirections(IdResources.action_force_update)
        }

        fun actionUpdateAvailable(update: Update): NavDirections {
            // Same class as updateAction, so the destination receives the update under the same
            // key. Only the action id differs.
            return UpdateAction(update, IdResources.action_update_available)
        }

        fun actionBannerClick(): NavDirections {
            return ActionOnlyNavDirections(IdResources.action_banner_click)
        }
    }

    private class UpdateAction(
        private val update: Update,
        override val actionId: Int = IdResources.action_to_update
    ) : NavDirections {

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared Update class, not the runtime object, so every
                // instance takes the same branch. A type that is neither Parcelable nor
                // Serializable makes reading arguments throw.
                if (Parcelable::class.java.isAssignableFrom(Update::class.java)) {
                    result.putParcelable("update", update as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Update::class.java)) {
                    result.putSerializable("update", update as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Update::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        /**
         * Equality and hash use update and actionId, so two actions built from equal updates
         * with the same action id are interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as UpdateAction

            if (update != other.update) return false
            if (actionId != other.actionId) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: an update hashing to 2 with actionId 5 gives 31 * 2 + 5 = 67.
            return 31 * update.hashCode() + actionId
        }

        override fun toString(): String {
            return "ActionToUpdate(update=$update)"
        }
    }
}
