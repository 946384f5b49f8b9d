/*
 * Holds the navigation argument for the numbers dialog, an array of SelectionRequest. fromBundle
 * reads it from a Bundle under "selections". It throws IllegalArgumentException when the key is
 * absent or its value is null. equals, hashCode and toString use the array contents, not its
 * identity.
 */
package bravevio

import android.os.Bundle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest

class BraveVioNumbersDialogFragmentArgs(
  val selections: Array<SelectionRequest>,
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): BraveVioNumbersDialogFragmentArgs {
      // The class loader is set first so that parcelables of this module's classes can be
      // unmarshalled.
      bundle.classLoader = BraveVioNumbersDialogFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("selections")) {
        throw IllegalArgumentException("Required argument \"selections\" is missing and does not have an android:defaultValue")
      }
      val selections = when (val value = bundle.getParcelableArray("selections")) {
        null -> throw IllegalArgumentException("Argument \"selections\" is marked as non-null but was passed a null value.")
        else -> {
          // An element that is not a SelectionRequest makes this cast throw ClassCastException.
          value.map {
            it as SelectionRequest
          }.toTypedArray()
        }
      }
      return BraveVioNumbersDialogFragmentArgs(selections)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BraveVioNumbersDialogFragmentArgs) return false

    if (!selections.contentEquals(other.selections)) return false

    return true
  }

  override fun hashCode(): Int {
    return selections.contentHashCode()
  }

  override fun toString(): String {
    return "BraveVioNumbersDialogFragmentArgs(selections=${selections.contentToString()})"
  }
}
