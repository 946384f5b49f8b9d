/*
 * Carries the one required lotteryTag argument for the BraraDex web view screen, stored under the
 * key "lotteryTag". toBundle writes the tag as a Serializable. fromBundle and fromSavedStateHandle
 * read it back with the same three checks, in this order: the key must exist, LotteryTag must be
 * Parcelable or Serializable, and the stored value must be non-null.
 */
package app.braradex

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.lottery.LotteryTag
import java.io.Serializable

data class BraraDexWebViewFragmentArgs(
    val lotteryTag: LotteryTag
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("lotteryTag", lotteryTag)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BraraDexWebViewFragmentArgs {
            // The bundle's class loader is set before any value is read, so the stored LotteryTag
            // object can be resolved with this class's loader.
            bundle.classLoader = BraraDexWebViewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("lotteryTag")) {
                throw IllegalArgumentException("Required argument \"lotteryTag\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(LotteryTag::class.java) && !Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                // This check depends only on LotteryTag's declared class and not on the bundle. It
                // therefore gives the same result on every call.
                throw UnsupportedOperationException(LotteryTag::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but holds null is rejected here with its own message,
                // apart from the missing-key case above.
                val tmp = bundle["lotteryTag"] as LotteryTag?
                    ?: throw IllegalArgumentException("Argument \"lotteryTag\" is marked as non-null but was passed a null value.")
                return BraraDexWebViewFragmentArgs(tmp)
            }
        }

        /**
         * This applies the same checks as fromBundle, but reads from the SavedStateHandle that
         * BraraDexWebViewModel receives.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BraraDexWebViewFragmentArgs {
            if (!savedStateHandle.contains("lotteryTag")) {
                throw IllegalArgumentException("Required argument \"lotteryTag\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(LotteryTag::class.java) && !Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                throw UnsupportedOperationException(LotteryTag::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // Unlike fromBundle, this sets no class loader. The value stored under the key is
                // read from the handle and cast to LotteryTag.
                val lotteryTag = savedStateHandle["lotteryTag"] as LotteryTag?
                val tmp = lotteryTag
                    ?: throw IllegalArgumentException("Argument \"lotteryTag\" is marked as non-null but was passed a null value")
                return BraraDexWebViewFragmentArgs(tmp)
            }
        }
    }
}
