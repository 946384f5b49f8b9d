/*
 * Carries the one required navigation argument, a CylalixFlow, and rebuilds it from a Bundle under
 * the key "flow".
 */
package app.syndicate.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable

/**
 * As a data class, two instances are equal exactly when their flow values are equal.
 */
data class FlowSyndicateSizeFragmentArgs(
    val flow: CylalixFlow
) : NavArgs {

    companion object {
        /**
         * Throws IllegalArgumentException when "flow" is absent or null, and
         * UnsupportedOperationException when CylalixFlow is neither Parcelable nor
         * Serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlowSyndicateSizeFragmentArgs {
            // The bundle needs this class loader to rebuild the CylalixFlow value stored under
            // "flow".
            bundle.classLoader = FlowSyndicateSizeFragmentArgs::class.java.classLoader
            val __flow : CylalixFlow?
            if (bundle.containsKey("flow")) {
                // The check runs on the CylalixFlow class itself, not on the stored value, so it
                // gives the same answer for every bundle.
                if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // by the check below.
                    __flow =
                            bundle.get("flow") as CylalixFlow?
                } else {
                    throw UnsupportedOperationException(CylalixFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key fails here because there is no default value to fall back on.
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            return FlowSyndicateSizeFragmentArgs(__flow)
        }
    }

}
