/*
 * Wraps the single required navigation argument, a LongExclusionPayload, and rebuilds it from
 * either a Bundle or a SavedStateHandle under the key "longExclusionPayload". Both factories run
 * the same checks in the same order: key present, payload type Parcelable or Serializable, value
 * non-null. Each failed check throws instead of falling back to a default.
 */
package exclusion

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.user.panicbutton.longexclusion.LongExclusionPayload
import java.io.Serializable

data class LongExclusionFragmentArgs(
  val longExclusionPayload: LongExclusionPayload
) : NavArgs {
  /**
   * Equality and hashing both use only the payload, so two args objects match exactly when their
   * payloads are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LongExclusionFragmentArgs) return false
    if (longExclusionPayload != other.longExclusionPayload) return false

    return true
  }

  override fun hashCode(): Int {
    val result = longExclusionPayload.hashCode()
    return result
  }

  /**
   * Produces LongExclusionFragmentArgs(longExclusionPayload=...) using the payload's own toString.
   */
  override fun toString(): String {
    val sb = StringBuilder("LongExclusionFragmentArgs(")
    sb.append("longExclusionPayload=")
    sb.append(longExclusionPayload)
    sb.append(")")
    return sb.toString()
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LongExclusionFragmentArgs {
      // Setting the class loader first lets the Bundle resolve the payload's class when it unpacks
      // stored Parcelable or Serializable values.
      bundle.classLoader = LongExclusionFragmentArgs::class.java.classLoader
      val __longExclusionPayload : LongExclusionPayload?
      if (bundle.containsKey("longExclusionPayload")) {
        // This type check runs before any read; a payload class that is neither Parcelable nor
        // Serializable goes to the UnsupportedOperationException branch.
        if (Parcelable::class.java.isAssignableFrom(LongExclusionPayload::class.java) ||
            Serializable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
          // A key stored with a null value still passes containsKey, so this null check is what
          // rejects it.
          __longExclusionPayload = bundle.get("longExclusionPayload") as LongExclusionPayload?
          if (__longExclusionPayload == null) {
            throw IllegalArgumentException("Argument \"longExclusionPayload\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(LongExclusionPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"longExclusionPayload\" is missing and does not have an android:defaultValue")
      }
      return LongExclusionFragmentArgs(__longExclusionPayload)
    }

    /**
     * Applies the same rules as fromBundle but reads from the SavedStateHandle, with no class
     * loader step.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LongExclusionFragmentArgs {
      val __longExclusionPayload : LongExclusionPayload?
      if (savedStateHandle.contains("longExclusionPayload")) {
        if (Parcelable::class.java.isAssignableFrom(LongExclusionPayload::class.java) ||
            Serializable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
          __longExclusionPayload = savedStateHandle.get<LongExclusionPayload>("longExclusionPayload")
          if (__longExclusionPayload == null) {
            throw IllegalArgumentException("Argument \"longExclusionPayload\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(LongExclusionPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"longExclusionPayload\" is missing and does not have an android:defaultValue")
      }
      return LongExclusionFragmentArgs(__longExclusionPayload)
    }
  }
}
