/*
 * Rebuilds the redirection screen's navigation arguments from a Bundle: fromBundle reads the one
 * required flowType entry and wraps it, throwing IllegalArgumentException if the key is missing or
 * maps to null.
 */
package redirection

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import cz.garrimex.loterie.user.model.enums.PinFlowType

import java.io.Serializable

data class RedirectionFragmentArgs(
  val flowType: PinFlowType
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RedirectionFragmentArgs {
      // The class loader is set before reading so a Parcelable or Serializable value can be
      // rebuilt with the app's classes.
      bundle.classLoader = RedirectionFragmentArgs::class.java.classLoader
      val __flowType : PinFlowType?
      if (bundle.containsKey("flowType")) {
        // An enum passes this check, since every Kotlin enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(PinFlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(PinFlowType::class.java)) {
          __flowType = bundle.get("flowType") as PinFlowType?
        } else {
          throw UnsupportedOperationException(PinFlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      return RedirectionFragmentArgs(__flowType)
    }
  }
}
