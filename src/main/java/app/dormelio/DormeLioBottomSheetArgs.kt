/*
 * Holds the sheet's single navigation flag and converts it to and from a Bundle under the key
 * "fromBetting". Equality, hashing and toString all depend on that flag alone.
 */
package app.dormelio

import android.os.Bundle
import androidx.navigation.NavArgs

class DormeLioBottomSheetArgs(
  val fromBetting: Boolean
): NavArgs {
  
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromBetting", this.fromBetting)
    return result
  }
  
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is DormeLioBottomSheetArgs) return false
    if (fromBetting != other.fromBetting) return false
    return true
  }
  
  override fun hashCode(): kotlin.Int {
    var result = 0
    // With one field this reduces to the flag's own hash, because 31 * 0 adds nothing.
    result = 31 * result + fromBetting.hashCode()
    return result
  }
  
  override fun toString(): kotlin.String {
    return "DormeLioBottomSheetArgs(" +  "fromBetting=" + fromBetting + ")"
  }

  companion object {
    @kotlin.jvm.JvmStatic
    fun fromBundle(bundle: Bundle): DormeLioBottomSheetArgs {
      // Sets the class loader before the bundle is read.
      bundle.classLoader = DormeLioBottomSheetArgs::class.java.classLoader
      val __fromBetting : Boolean
      // A bundle without the key yields false, which opens the non-betting variant with its
      // confirm button.
      if (bundle.containsKey("fromBetting")) {
        __fromBetting = bundle.getBoolean("fromBetting")
      } else {
        __fromBetting = false
      }
      return DormeLioBottomSheetArgs(__fromBetting)
    }
  }
}
