/*
 * Builds the navigation directions used by the older-results screen. Each private data class pairs
 * one fixed action id with the arguments its destination reads. The companion's two factory
 * functions are the only way to get those objects. Each arguments getter builds a fresh Bundle on
 * every read. For the object argument, it chooses Parcelable or Serializable storage by checking
 * the argument's class at runtime.
 */
package cz.garrimex.loterie.drawinfo.results.older

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.results.di.R
import cz.garrimex.loterie.drawinfo.results.drawdateinput.DrawDatePayload
import cz.garrimex.loterie.lottery.LotteryTag
import java.io.Serializable

/**
 * The private constructor and abstract modifier mean no instance is ever made; only the companion
 * is used.
 */
abstract class OlderResultsDirections private constructor() {
    private data class ActionToInputDrawDate(
        val payload: DrawDatePayload
    ) : NavDirections {
        override val actionId: Int = R.id.act_go_to_input_draw_date

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class rather than the instance, so every read takes
                // the same branch. A class implementing both interfaces is stored as Parcelable
                // because that test comes first.
                if (Parcelable::class.java.isAssignableFrom(DrawDatePayload::class.java)) {
                    result.putParcelable("payload", this.payload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DrawDatePayload::class.java)) {
                    result.putSerializable("payload", this.payload as Serializable)
                } else {
                    // Reached only when the class implements neither interface. The exception is
                    // thrown when arguments is read, not when the factory function creates the
                    // directions object.
                    throw UnsupportedOperationException(
                        DrawDatePayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionToTableResults(
        val lotteryTag: LotteryTag,
        val drawId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.act_go_to_table_results

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same runtime choice as for the payload, applied to the lottery tag under the key
                // lotteryTag.
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putParcelable("lotteryTag", this.lotteryTag as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putSerializable("lotteryTag", this.lotteryTag as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        LotteryTag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The draw id is a primitive, so it goes in directly with no type check; a zero or
                // negative id is stored unchanged.
                result.putLong("drawId", this.drawId)
                return result
            }
    }

    public companion object {
        public fun inputDrawDateAction(payload: DrawDatePayload): NavDirections =
            ActionToInputDrawDate(payload)

        public fun tableResultsAction(lotteryTag: LotteryTag, drawId: Long): NavDirections =
            ActionToTableResults(lotteryTag, drawId)
    }
}
