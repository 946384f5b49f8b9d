/*
 * Holds the navigation arguments for the size-limit sheet and rebuilds them from a Bundle. The
 * required SyndicateSize is read under the key "size".
 */
package app.syndicate6

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import java.io.Serializable

/**
 * Equality, hashing and toString use only size.
 */
class SizeLimitSheetDialogFragmentArgs(
  val size: SyndicateSize,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SizeLimitSheetDialogFragmentArgs) return false

    return size == other.size
  }

  override fun hashCode(): Int {
    return size.hashCode()
  }

  override fun toString(): String {
    return "SizeLimitSheetDialogFragmentArgs(size=$size)"
  }

  companion object Companion {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SizeLimitSheetDialogFragmentArgs {
      // Sets the class loader so the bundle can unmarshal the app's own SyndicateSize type.
      bundle.classLoader = SizeLimitSheetDialogFragmentArgs::class.java.classLoader
      val __size : SyndicateSize?
      if (bundle.containsKey("size")) {
        // The check is on the declared class, not on the stored value, so an enum (which is
        // Serializable) passes it.
        if (Parcelable::class.java.isAssignableFrom(SyndicateSize::class.java) ||
            Serializable::class.java.isAssignableFrom(SyndicateSize::class.java)) {
          __size = bundle.get("size") as SyndicateSize?
        } else {
          throw UnsupportedOperationException(SyndicateSize::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, and that case is rejected here.
        if (__size == null) {
          throw IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Has no default, so callers must always put "size" into the bundle.
        throw IllegalArgumentException("Required argument \"size\" is missing and does not have an android:defaultValue")
      }
      return SizeLimitSheetDialogFragmentArgs(__size)
    }
  }
}
