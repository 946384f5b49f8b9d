/*
 * Carries the two required pin flow arguments, a password and a PinFlowType. fromBundle reads
 * both, throwing IllegalArgumentException when a key is missing or holds null, and
 * UnsupportedOperationException when PinFlowType cannot be stored in a bundle. equals and hashCode
 * both use exactly these two fields, so args built from the same values are equal and hash alike.
 */
package ui.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.user.model.enums.PinFlowType
import java.io.Serializable

class PinFlowFragmentArgs(
  val password: String,
  val flowType: PinFlowType,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Compares runtime classes rather than using an is check, so an instance of a subclass never
    // equals an instance of this class.
    if (other == null || this::class != other::class) return false

    other as PinFlowFragmentArgs

    if (password != other.password) return false
    if (flowType != other.flowType) return false

    return true
  }

  override fun hashCode(): Int {
    var result = password.hashCode()
    // Combines both field hashes with the multiplier 31, so any two objects that equals accepts
    // produce the same hash.
    result = 31 * result + flowType.hashCode()
    return result
  }

  override fun toString(): String = "BiometryFragmentArgs(password=$password, flowType=$flowType)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PinFlowFragmentArgs {
      // Setting the class loader lets a stored PinFlowType be rebuilt with a loader that knows
      // this class.
      bundle.classLoader = PinFlowFragmentArgs::class.java.classLoader
      val __password : String?
      if (bundle.containsKey("password")) {
        __password = bundle.getString("password")
        if (__password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      val __flowType : PinFlowType?
      if (bundle.containsKey("flowType")) {
        if (Parcelable::class.java.isAssignableFrom(PinFlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(PinFlowType::class.java)) {
          // An untyped read cast to PinFlowType; a value of another type under this key throws
          // ClassCastException.
          __flowType = bundle.get("flowType") as PinFlowType?
          if (__flowType == null) {
            throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PinFlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      return PinFlowFragmentArgs(__password, __flowType)
    }
  }
}
