/*
 * Carries the required PinFlowType navigation argument to and from a Bundle. toBundle writes it
 * under "flowType" and fromBundle reads it back, so fromBundle(args.toBundle()) gives an equal
 * args object. Both directions choose Parcelable or Serializable storage by checking the type at
 * runtime.
 */
package app.ids

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.user.model.enums.PinFlowType
import java.io.Serializable

public data class OnboardingSimpleLoginGraphArgs(
    public val flowType: PinFlowType,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PinFlowType::class.java)) {
            result.putParcelable("flowType", this.flowType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinFlowType::class.java)) {
            result.putSerializable("flowType", this.flowType as Serializable)
        } else {
            throw UnsupportedOperationException(PinFlowType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OnboardingSimpleLoginGraphArgs {
            // Setting the class loader lets the Bundle rebuild the PinFlowType value when it is
            // unparcelled.
            bundle.setClassLoader(OnboardingSimpleLoginGraphArgs::class.java.classLoader)
            val __flowType : PinFlowType?
            if (bundle.containsKey("flowType")) {
                if (Parcelable::class.java.isAssignableFrom(PinFlowType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PinFlowType::class.java)) {
                    // A key that is present but holds null is rejected just like a missing key, so
                    // the constructor never receives null.
                    __flowType = bundle.get("flowType") as PinFlowType?
                    if (__flowType == null) {
                        throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PinFlowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so a Bundle without the "flowType" key always fails
                // here.
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            return OnboardingSimpleLoginGraphArgs(__flowType)
        }
    }
}
