/*
 * Holds the two navigation arguments of the redirection screen and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both factories first read the optional syndicate, which stays null
 * when its key is absent. They then require the flow key to be present and non-null, and throw
 * IllegalArgumentException otherwise. Each read is guarded by a check that the target type is
 * Parcelable or Serializable, with UnsupportedOperationException thrown when it is neither.
 * Equality and hashing use only those two fields.
 */
package syndicate.redirection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable

/**
 * Navigation arguments of the cylalix redirection screen.
 */

data class CylalixRedirectionFragmentArgs(
    /** Flow to redirect to. */
    val flow: CylalixFlow,
    /** Syndicate to save before redirecting, or null to use a default one. */
    val syndicate: Syndicate?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CylalixRedirectionFragmentArgs) return false

        // Compares both fields with ==, so two instances are equal when their flows and syndicates
        // are equal by their own equals.
        if (flow != other.flow) return false
        if (syndicate != other.syndicate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = flow.hashCode()
        // Uses the 31 multiplier, and a null syndicate adds 0: with a flow hash of 5 and no
        // syndicate, the result is 31 * 5 = 155.
        result = 31 * result + (syndicate?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "FlowCylalixRedirectionFragmentArgs(flow=$flow, syndicate=$syndicate)"

    companion object {
        /** @return an instance of CylalixRedirectionFragmentArgs
             * because this class:
             * - has a mandatory [CylalixFlow] type param named `flow`
             * - has an optional [Syndicate] type param named `syndicate`
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CylalixRedirectionFragmentArgs {
            // Sets the app's class loader so Parcelable or Serializable values can be read back as
            // Syndicate and CylalixFlow.
            bundle.setClassLoader(CylalixRedirectionFragmentArgs::class.java.classLoader)
            val __flow: CylalixFlow?
            val __syndicate: Syndicate?
            if (bundle.containsKey("syndicate")) {
                // The check runs on the declared classes, not on the stored value, so it gives the
                // same result on every call whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(Syndicate::class.java) ||
                    Serializable::class.java.isAssignableFrom(Syndicate::class.java)
                ) {
                    // A key that is present but mapped to null gives a null syndicate, the same as
                    // an absent key. A stored value of another type makes the cast throw
                    // ClassCastException.
                    __syndicate = bundle.get("syndicate") as Syndicate?
                } else {
                    throw UnsupportedOperationException(Syndicate::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __syndicate = null
            }
            if (bundle.containsKey("flow")) {
                if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)
                ) {
                    __flow = bundle.get("flow") as CylalixFlow?
                    if ( __flow == null) {
                        throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CylalixFlow::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Flow has no default value, so a bundle without it cannot produce an instance.
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            // Reached only after both keys pass their checks, so a bundle that fails either check
            // never yields an instance.
            return CylalixRedirectionFragmentArgs(__flow, __syndicate)
        }

        /** @return an instance of CylalixRedirectionFragmentArgs
             * because this class:
             * - has a mandatory [CylalixFlow] type param named `flow`
             * - has an optional [Syndicate] type param named `syndicate`
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CylalixRedirectionFragmentArgs {
            // Follows the same steps, key names and error cases as fromBundle, but reads from the
            // SavedStateHandle and sets no class loader.
            val __flow: CylalixFlow?
            val __syndicate: Syndicate?
            if (savedStateHandle.contains("syndicate")) {
                if (Parcelable::class.java.isAssignableFrom(Syndicate::class.java) ||
                    Serializable::class.java.isAssignableFrom(Syndicate::class.java)
                ) {
                    __syndicate = savedStateHandle["syndicate"]
                } else {
                    throw UnsupportedOperationException(Syndicate::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key and a key mapped to null both leave the syndicate null, so the
                // repository later falls back to its default syndicate.
                __syndicate = null
            }
            if (savedStateHandle.contains("flow")) {
                if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)
                ) {
                    __flow = savedStateHandle["flow"]
                    if (__flow == null) {
                        throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(CylalixFlow::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // As in fromBundle, a missing flow throws rather than producing args. The view
                // model below builds its args at construction, so in that case the view model
                // itself cannot be created.
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            return CylalixRedirectionFragmentArgs(__flow, __syndicate)
        }
    }
}
