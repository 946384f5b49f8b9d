/*
 * Rebuilds the detail fragment's navigation argument from a Bundle: the class loader is set first,
 * a missing "id" key throws IllegalArgumentException, and otherwise the stored Long is read.
 */
package app.branches2

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class BranchesDetailFragmentArgs
  (
  val id: Long
) : NavArgs {
    
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BranchesDetailFragmentArgs {
      bundle.classLoader = BranchesDetailFragmentArgs::class.java.classLoader
      
      if (!bundle.containsKey("id")) {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      
      val id = bundle.getLong("id")
      return BranchesDetailFragmentArgs(id)
    }
  }
}
