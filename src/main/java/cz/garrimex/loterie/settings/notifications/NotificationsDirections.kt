/*
 * Builds the navigation action that opens the time picker dialog for one lottery tag. Callers get
 * it through the companion factory, because the constructors are private. The action carries its
 * id from ViewIds and packs the tag into a Bundle under the key "lotteryTag".
 */
package cz.garrimex.loterie.settings.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.push.ViewIds
import cz.garrimex.loterie.lottery.LotteryTag
import java.io.Serializable

abstract class NotificationsDirections private constructor() {
    private data class ActionToTimePickerDialog(private val lotteryTag: LotteryTag) :
        NavDirections {
        override val actionId: Int
            get() = ViewIds.actionToTimePickerDialog

        /**
         * A new Bundle is built on each read of arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The checks look at the declared LotteryTag class, not at the instance, so the
                // same branch runs for every tag. If LotteryTag is neither Parcelable nor
                // Serializable, reading arguments throws instead of returning a Bundle.
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putParcelable("lotteryTag", lotteryTag as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putSerializable("lotteryTag", lotteryTag as Serializable?)
                } else {
                    throw UnsupportedOperationException(LotteryTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toTimePickerAction(lotteryTag: LotteryTag): NavDirections {
            return ActionToTimePickerDialog(lotteryTag)
        }
    }
}
