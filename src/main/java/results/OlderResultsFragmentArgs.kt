/*
 * Holds the navigation arguments for the older-results screen: a required lotteryTag and a drawId
 * that defaults to -1L. Two factories rebuild the arguments, one from a Bundle and one from a
 * SavedStateHandle. Both throw IllegalArgumentException when lotteryTag is absent or null, and
 * both use -1L when drawId is absent. They differ only when drawId is present: the handle version
 * rejects a stored null.
 */
package results

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.lottery.LotteryTag
import java.io.Serializable

/**
 * -1L is the drawId used whenever none is supplied, both here and in the two factories.
 */
data class OlderResultsFragmentArgs(
  val lotteryTag: LotteryTag,
  val drawId: Long = -1L
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OlderResultsFragmentArgs {
      // The class loader is set before any read, so that a Parcelable or Serializable lotteryTag
      // is unmarshalled with this app's classes.
      bundle.classLoader = OlderResultsFragmentArgs::class.java.classLoader
      val __lotteryTag : LotteryTag?
      if (bundle.containsKey("lotteryTag")) {
        // This runtime type check runs only when the key exists. If LotteryTag were neither
        // Parcelable nor Serializable, reading would fail with UnsupportedOperationException
        // rather than a cast error.
        if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java) ||
            Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
          __lotteryTag = bundle.get("lotteryTag") as LotteryTag?
        } else {
          throw UnsupportedOperationException(LotteryTag::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__lotteryTag == null) {
          throw IllegalArgumentException("Argument \"lotteryTag\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lotteryTag\" is missing and does not have an android:defaultValue")
      }
      val __drawId : Long
      // A missing key falls back to -1L, which matches the constructor default.
      if (bundle.containsKey("drawId")) {
        __drawId = bundle.getLong("drawId")
      } else {
        __drawId = -1L
      }
      return OlderResultsFragmentArgs(__lotteryTag, __drawId)
    }

    /**
     * Reads the same keys as fromBundle, but through SavedStateHandle, so no class loader setup is
     * done.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OlderResultsFragmentArgs {
      val __lotteryTag : LotteryTag?
      if (savedStateHandle.contains("lotteryTag")) {
        if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java) ||
            Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
          __lotteryTag = savedStateHandle.get<LotteryTag?>("lotteryTag")
        } else {
          throw UnsupportedOperationException(LotteryTag::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__lotteryTag == null) {
          throw IllegalArgumentException("Argument \"lotteryTag\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lotteryTag\" is missing and does not have an android:defaultValue")
      }
      val __drawId : Long?
      if (savedStateHandle.contains("drawId")) {
        __drawId = savedStateHandle["drawId"]
        // Unlike fromBundle, a drawId key present with a null value throws instead of falling back
        // to -1L.
        if (__drawId == null) {
          throw IllegalArgumentException("Argument \"drawId\" of type long does not support null values")
        }
      } else {
        __drawId = -1L
      }
      return OlderResultsFragmentArgs(__lotteryTag, __drawId)
    }
  }
}
