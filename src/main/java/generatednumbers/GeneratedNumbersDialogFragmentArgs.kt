/*
 * Reads the selection dialog's navigation argument, a required "requests" array, from its Bundle.
 */
package generatednumbers

import android.os.Bundle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest

class GeneratedNumbersDialogFragmentArgs(
  val requests: Array<SelectionRequest>,
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): GeneratedNumbersDialogFragmentArgs {
      // Unparceling SelectionRequest needs a class loader that knows the app's classes.
      bundle.classLoader = GeneratedNumbersDialogFragmentArgs::class.java.classLoader
      // A missing key or a null value fails fast instead of yielding an empty array.
      val value = bundle.getParcelableArray("requests")
        ?: throw IllegalArgumentException("Required argument \"requests\" is missing or null")
      // The bundle returns Parcelable[], so each element is cast.
      return GeneratedNumbersDialogFragmentArgs(value.map { it as SelectionRequest }.toTypedArray())
    }
  }
}
