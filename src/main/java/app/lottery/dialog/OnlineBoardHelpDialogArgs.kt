/*
 * Holds the one required lotteryTag navigation argument for the online-board help dialog.
 * fromBundle rebuilds it from a Bundle and throws IllegalArgumentException when the key is absent
 * or holds null.
 */
package app.lottery.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.lottery.LotteryTag
import java.io.Serializable

data class OnlineBoardHelpDialogArgs(
    val lotteryTag: LotteryTag
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnlineBoardHelpDialogArgs {
            // Set before reading so the bundle unparcels app classes with this class's loader.
            bundle.classLoader = OnlineBoardHelpDialogArgs::class.java.classLoader
            if (!bundle.containsKey("lotteryTag"))
                throw IllegalArgumentException("Required argument \"lotteryTag\" is missing and does not have an android:defaultValue")
            if (!Parcelable::class.java.isAssignableFrom(LotteryTag::class.java) &&
                !Serializable::class.java.isAssignableFrom(LotteryTag::class.java)
            )
                throw UnsupportedOperationException(
                    LotteryTag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            // A stored value of another type makes this cast throw ClassCastException. A present
            // key holding null passes the cast and is rejected below.
            val lotteryTag = bundle.get("lotteryTag") as LotteryTag?
            if (lotteryTag == null)
                throw IllegalArgumentException("Argument \"lotteryTag\" is marked as non-null but was passed a null value.")
            return OnlineBoardHelpDialogArgs(lotteryTag)
        }
    }

}
