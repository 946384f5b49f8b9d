/*
 * Rebuilds the choose-PIN screen's arguments from a Bundle: a required, non-null PinFlowType and
 * an optional old password that defaults to null.
 */
package app.pin2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.user.model.enums.PinFlowType
import java.io.Serializable

data class ChoosePinFragmentArgs(
    val flowType: PinFlowType,
    val oldPassword: String? = null
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChoosePinFragmentArgs {
            // The class loader is set before reading, so the unpacked PinFlowType class can be
            // resolved.
            bundle.classLoader = ChoosePinFragmentArgs::class.java.classLoader
            val __flowType : PinFlowType?
            if (bundle.containsKey("flowType")) {
                if (Parcelable::class.java.isAssignableFrom(PinFlowType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PinFlowType::class.java)) {
                    __flowType = bundle.get("flowType") as PinFlowType?
                } else {
                    throw UnsupportedOperationException(PinFlowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__flowType == null) {
                    throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            val __oldPassword : String?
            if (bundle.containsKey("oldPassword")) {
                // A present key holding null, or holding a value that is not a String, also yields
                // null here, the same as an absent key.
                __oldPassword = bundle.getString("oldPassword")
            } else {
                __oldPassword = null
            }
            return ChoosePinFragmentArgs(__flowType, __oldPassword)
        }
    }
}
