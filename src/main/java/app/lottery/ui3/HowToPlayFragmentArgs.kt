/*
 * Reads the required lotteryTag navigation argument from a Bundle or from a SavedStateHandle. Both
 * paths apply the same rules: a missing key or a null value throws IllegalArgumentException. A
 * LotteryTag type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package app.lottery.ui3

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.lottery.LotteryTag
import java.io.Serializable

data class HowToPlayFragmentArgs(
    val lotteryTag: LotteryTag
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): HowToPlayFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal a Parcelable LotteryTag
            // whose class the default loader may not find.
            bundle.classLoader = HowToPlayFragmentArgs::class.java.classLoader
            val __lotteryTag : LotteryTag?
            if (bundle.containsKey("lotteryTag")) {
                // This check depends only on the LotteryTag class, so every call takes the same
                // branch, and both readable branches fetch and cast the value the same way.
                if (!Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                        __lotteryTag = bundle.get("lotteryTag") as LotteryTag?
                    } else {
                        throw UnsupportedOperationException(
                            LotteryTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    __lotteryTag = bundle.get("lotteryTag") as LotteryTag?
                }
                // A key that is present with a null value is rejected just like a missing key,
                // because the constructor needs a non-null tag.
                if (__lotteryTag == null) {
                    throw IllegalArgumentException(
                        "Argument \"lotteryTag\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"lotteryTag\" is missing and does not have an android:defaultValue"
                )
            }
            return HowToPlayFragmentArgs(
                __lotteryTag
            )
        }

        /**
         * Applies the same checks and exceptions as fromBundle, but reads through the handle's
         * typed get instead of setting a class loader.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HowToPlayFragmentArgs {
            val __lotteryTag : LotteryTag?
            if (savedStateHandle.contains("lotteryTag")) {
                if (!Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                        __lotteryTag = savedStateHandle.get<LotteryTag?>("lotteryTag")
                    } else {
                        throw UnsupportedOperationException(
                            LotteryTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    __lotteryTag = savedStateHandle.get<LotteryTag?>("lotteryTag")
                }
                if (__lotteryTag == null) {
                    throw IllegalArgumentException(
                        "Argument \"lotteryTag\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"lotteryTag\" is missing and does not have an android:defaultValue"
                )
            }
            return HowToPlayFragmentArgs(
                __lotteryTag
            )
        }
    }
}
