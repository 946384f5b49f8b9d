/*
 * Holds the lottery tag and draw id passed to the table results screen, and rebuilds them from a
 * Bundle or a SavedStateHandle. Both factories require each key to be present and non-null, and
 * throw IllegalArgumentException otherwise. They read lotteryTag as a stored object only after
 * checking that LotteryTag is Parcelable or Serializable.
 */
package app.results

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.lottery.LotteryTag
import java.io.Serializable

/**
 * Navigation arguments of the table results screen.
 */
public data class TableResultsFragmentArgs(
  /**
   * [LotteryTag] for which the arguments are passed.
   */
  public val lotteryTag: LotteryTag,
  /**
   * Identification of the draw.
   */
  public val drawId: Long
) : NavArgs {
  public companion object {
    @JvmStatic
    @SuppressWarnings("CyclomaticComplexMethod")
    public fun fromBundle(bundle: Bundle): TableResultsFragmentArgs {
      // Setting the class loader lets a Parcelable value be unmarshalled with this app's classes.
      bundle.classLoader = TableResultsFragmentArgs::class.java.classLoader
      val __lotteryTag : LotteryTag?
      if (bundle.containsKey("lotteryTag")) {
        // An enum passes this check because Java enums are Serializable, so the
        // UnsupportedOperationException branch is reached only by a type that is neither
        // Parcelable nor Serializable.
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
      val __drawId : kotlin.Long
      if (bundle.containsKey("drawId")) {
        // getLong would return 0 for a missing key, so the containsKey check above makes a missing
        // draw id throw instead of silently becoming 0.
        __drawId = bundle.getLong("drawId")
      } else {
        throw IllegalArgumentException("Required argument \"drawId\" is missing and does not have an android:defaultValue")
      }
      return TableResultsFragmentArgs(__lotteryTag, __drawId)
    }

    @JvmStatic
    @SuppressWarnings("CyclomaticComplexMethod")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TableResultsFragmentArgs {
      // No class loader step is needed here, since SavedStateHandle holds values as objects rather
      // than parcelled data.
      val __lotteryTag : LotteryTag?
      if (savedStateHandle.contains("lotteryTag")) {
        if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java) ||
            Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
          __lotteryTag = savedStateHandle.get("lotteryTag")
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
      val __drawId : kotlin.Long?
      if (savedStateHandle.contains("drawId")) {
        // The handle returns a boxed value that may be null, unlike Bundle.getLong, so this path
        // needs a nullable type and an explicit null check.
        __drawId = savedStateHandle.get("drawId")
        if (__drawId == null) {
          throw IllegalArgumentException("Argument \"drawId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"drawId\" is missing and does not have an android:defaultValue")
      }
      return TableResultsFragmentArgs(__lotteryTag, __drawId)
    }
  }
}
