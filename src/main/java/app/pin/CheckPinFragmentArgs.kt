/*
 * Holds the navigation argument for the PIN check screen and rebuilds it from a Bundle. The
 * rebuild throws when the required flowType value is missing, null or of an unsupported type.
 */
package app.pin

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.loterie.user.model.enums.PinFlowType
import java.io.Serializable
import androidx.navigation.NavArgs

data class CheckPinFragmentArgs(
    val flowType: PinFlowType
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckPinFragmentArgs {
            // Set so the bundle can unmarshal the PinFlowType value with this app's classes.
            bundle.classLoader = CheckPinFragmentArgs::class.java.classLoader
            val __flowType : PinFlowType?
            if (bundle.containsKey("flowType")) {
                // The value is read only if PinFlowType is Parcelable or Serializable; any other
                // type throws UnsupportedOperationException before the bundle is read.
                if (Parcelable::class.java.isAssignableFrom(PinFlowType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PinFlowType::class.java)) {
                    __flowType = bundle.get("flowType") as PinFlowType?
                    if (__flowType == null) {
                        throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PinFlowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws here. A key that is present but holds null throws above, so
                // the constructor never gets null.
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            return CheckPinFragmentArgs(__flowType)
        }
    }
}
