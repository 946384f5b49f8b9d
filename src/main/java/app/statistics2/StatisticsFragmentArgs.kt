/*
 * Reads the fragment's single required argument, lotteryTag, from either a Bundle or a
 * SavedStateHandle. Both paths need the key to be present, LotteryTag to be Parcelable or
 * Serializable, and the value to be non-null, and they throw otherwise.
 */
package app.statistics2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.lottery.LotteryTag
import java.io.Serializable

data class StatisticsFragmentArgs(
    val lotteryTag: LotteryTag
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatisticsFragmentArgs {
            // Set first so a Parcelable LotteryTag can be rebuilt with this app's classes when it
            // is read.
            bundle.classLoader = StatisticsFragmentArgs::class.java.classLoader
            val __lotteryTag : LotteryTag?
            if (bundle.containsKey("lotteryTag")) {
                // The check is made on the class, not the value, so if LotteryTag implements
                // neither interface, any present key throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java) ||
                        Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    __lotteryTag = bundle.get("lotteryTag") as LotteryTag?
                } else {
                    throw UnsupportedOperationException(LotteryTag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null throws IllegalArgumentException, just as a
                // missing key does.
                if (__lotteryTag == null) {
                    throw IllegalArgumentException("Argument \"lotteryTag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lotteryTag\" is missing and does not have an android:defaultValue")
            }
            return StatisticsFragmentArgs(__lotteryTag)
        }

        /**
         * Applies the same three checks as fromBundle but skips the class-loader step.
         * StatisticsViewModel builds its arguments this way.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StatisticsFragmentArgs {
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
            return StatisticsFragmentArgs(__lotteryTag)
        }
    }
}
