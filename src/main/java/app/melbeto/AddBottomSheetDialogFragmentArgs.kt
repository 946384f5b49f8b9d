/*
 * Rebuilds the add sheet's single navigation argument, an AddTicketPayload, from a Bundle,
 * rejecting a missing key or a null value with IllegalArgumentException.
 */
package app.melbeto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.melbeto.add.model.AddTicketPayload
import java.io.Serializable

internal data class AddBottomSheetDialogFragmentArgs
  (
  val addPayload: AddTicketPayload
) : NavArgs {
    
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddBottomSheetDialogFragmentArgs {
      bundle.classLoader = AddBottomSheetDialogFragmentArgs::class.java.classLoader
      
      if (!bundle.containsKey("addPayload")) {
        throw IllegalArgumentException("Required argument \"addPayload\" is missing and does not have an android:defaultValue")
      }
      // Payload types that are neither Parcelable nor Serializable cannot be read back from a
      // Bundle, so the type itself is checked before reading, and UnsupportedOperationException is
      // thrown if it fails.
      if (!Parcelable::class.java.isAssignableFrom(AddTicketPayload::class.java) && !Serializable::class.java.isAssignableFrom(AddTicketPayload::class.java)) {
        throw UnsupportedOperationException(AddTicketPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      
      // A stored value of another type fails this cast with ClassCastException.
      val addPayload = bundle.get("addPayload") as AddTicketPayload?
      if (addPayload == null) {
        throw IllegalArgumentException("Argument \"addPayload\" is marked as non-null but was passed a null value.")
      }
      
      return AddBottomSheetDialogFragmentArgs(
        addPayload
      )
    }
  }
}
