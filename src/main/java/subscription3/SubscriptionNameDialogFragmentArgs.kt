/*
 * Carries the single required name argument for a dialog and rebuilds it from either a Bundle or a
 * SavedStateHandle. Both factories throw IllegalArgumentException for a missing key and for a null
 * value, so every instance holds a non-null name.
 */
package subscription3

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class SubscriptionNameDialogFragmentArgs(val name: String) : androidx.navigation.NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionNameDialogFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = SubscriptionNameDialogFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("name")) {
        throw IllegalArgumentException(
            "Required argument \"name\" is missing and does not have an android:defaultValue")
      } else {
        val name = bundle.getString("name")
        // A key that is present but holds null is treated apart from a missing key and gets its
        // own error message.
        if (name != null) {
          return SubscriptionNameDialogFragmentArgs(name)
        } else {
          throw IllegalArgumentException(
              "Argument \"name\" is marked as non-null but was passed a null value.")
        }
      }
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionNameDialogFragmentArgs {
      // Applies the same checks as fromBundle, reading from the handle without setting any class
      // loader.
      if (!savedStateHandle.contains("name")) {
        throw IllegalArgumentException(
            "Required argument \"name\" is missing and does not have an android:defaultValue")
      } else {
        val name = savedStateHandle.get<String>("name")
        if (name != null) {
          return SubscriptionNameDialogFragmentArgs(name)
        } else {
          throw IllegalArgumentException(
              "Argument \"name\" is marked as non-null but was passed a null value")
        }
      }
    }
  }
}
