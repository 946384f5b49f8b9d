/*
 * Navigation arguments for the syndicate error dialog, which carry one required error code read
 * back from a Bundle.
 */
package app.syndicate.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode
import java.io.Serializable

data class SyndicateErrorDialogArgs(
    val errorCode: ErrorCode,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SyndicateErrorDialogArgs {
            // The class loader is set before reading so that a Parcelable or Serializable
            // ErrorCode can be resolved from the bundle.
            bundle.classLoader = SyndicateErrorDialogArgs::class.java.classLoader
            val __errorCode: ErrorCode?
            if (!bundle.containsKey("errorCode")) {
                // A missing key always throws, because this argument has no default to fall back
                // on.
                throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(ErrorCode::class.java) && !Serializable::class.java.isAssignableFrom(ErrorCode::class.java)) {
                    throw UnsupportedOperationException(ErrorCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast throws ClassCastException if the value is not an ErrorCode,
                // and a stored null is rejected just below.
                __errorCode = bundle.get("errorCode") as ErrorCode?
                if (__errorCode == null) {
                    throw IllegalArgumentException("Argument \"errorCode\" is marked as non-null but was passed a null value.")
                }
            }
            return SyndicateErrorDialogArgs(__errorCode)
        }
    }
}
