/*
 * Rebuilds the required flow navigation argument from a Bundle. fromBundle throws
 * IllegalArgumentException when the key is missing or holds null. It throws
 * UnsupportedOperationException when CylalixFlow is neither Parcelable nor Serializable, and
 * otherwise wraps the stored CylalixFlow.
 */
package app.syndicate.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable

data class FlowBoardsFragmentArgs(
    val flow: CylalixFlow
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlowBoardsFragmentArgs {
            // The class loader is set first so the Bundle can unmarshal CylalixFlow.
            bundle.classLoader = FlowBoardsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("flow")) {
                // The elvis operator below catches only a null returned by bundle.get, since the
                // throwing else branch never yields a value.
                val flow = when {
                    Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(CylalixFlow::class.java) -> {
                        bundle.get("flow")
                    }
                    else -> throw UnsupportedOperationException(CylalixFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } ?: throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                // The cast only fails if the stored value is not a CylalixFlow.
                return FlowBoardsFragmentArgs(flow as CylalixFlow)
            }
            // Reached only when the key is absent, because every path inside the if either returns
            // or throws.
            throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
        }
    }
}
