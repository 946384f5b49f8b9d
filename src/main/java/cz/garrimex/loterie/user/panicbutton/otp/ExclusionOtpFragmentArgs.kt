/*
 * Rebuilds the OTP screen's one required argument, an OtpPayload, from either a Bundle or a
 * SavedStateHandle under the key "otpPayload". Both paths make the same three checks in the same
 * order: the key must exist, OtpPayload must be Parcelable or Serializable, and the stored value
 * must be non-null. Any failed check throws instead of returning an object.
 */
package cz.garrimex.loterie.user.panicbutton.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

internal data class ExclusionOtpFragmentArgs(
    val otpPayload: OtpPayload
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExclusionOtpFragmentArgs {
            // The class loader is set before reading, so the Parcelable OtpPayload subclasses can
            // be unmarshalled from the Bundle.
            bundle.classLoader = ExclusionOtpFragmentArgs::class.java.classLoader
            val __otpPayload : OtpPayload?
            if (bundle.containsKey("otpPayload")) {
                // OtpPayload extends Parcelable, so this test passes and the cast runs. A value of
                // some other type under this key fails at the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(OtpPayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(OtpPayload::class.java)) {
                    __otpPayload = bundle.get("otpPayload") as OtpPayload?
                } else {
                  throw UnsupportedOperationException(OtpPayload::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key stored with a null value still counts as present, so it reaches this check
                // and gets its own error, separate from the missing-key case.
                if (__otpPayload == null) {
                    throw IllegalArgumentException("Argument \"otpPayload\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"otpPayload\" is missing and does not have an android:defaultValue")
            }
            return ExclusionOtpFragmentArgs(__otpPayload)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExclusionOtpFragmentArgs {
            val __otpPayload : OtpPayload?
            if (savedStateHandle.contains("otpPayload")) {
                if (Parcelable::class.java.isAssignableFrom(OtpPayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(OtpPayload::class.java)) {
                    __otpPayload = savedStateHandle.get<OtpPayload?>("otpPayload")
                } else {
                  throw UnsupportedOperationException(OtpPayload::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__otpPayload == null) {
                    throw IllegalArgumentException("Argument \"otpPayload\" is marked as non-null but was passed a null value")
                }
            } else {
              throw IllegalArgumentException("Required argument \"otpPayload\" is missing and does not have an android:defaultValue")
            }
            return ExclusionOtpFragmentArgs(__otpPayload)
        }
    }
}
