/*
 * Builds the navigation action that goes from the draw-date calendar to the older results,
 * carrying a lottery tag and a draw id. Callers can get an instance only through the companion
 * factory, because the outer class has a private constructor and the action class is private. The
 * arguments Bundle is rebuilt on every read. Equality and hashing cover both values, so two
 * actions with the same tag and draw id compare equal.
 */
package cz.garrimex.loterie.drawinfo.results.drawdateinput

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.lottery.LotteryTag
import app.results.di.IdRes
import java.io.Serializable

abstract class DrawDateInputDirections private constructor() {
    private class ActionToOlderResults(private val lotteryTag: LotteryTag, private val drawId: Long) :
        NavDirections {
        override val actionId: Int = IdRes.actionToOlderResults

        override val arguments: Bundle get() {
            val result = Bundle()
            // The type checks run on LotteryTag's class rather than on the value, so every call
            // takes the same branch. If LotteryTag implements both interfaces, Parcelable is used.
            if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                result.putParcelable("lotteryTag", lotteryTag as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                result.putSerializable("lotteryTag", lotteryTag as Serializable)
            } else {
                throw UnsupportedOperationException("${LotteryTag::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putLong("drawId", drawId)

            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToOlderResults) return false
            if (lotteryTag != other.lotteryTag) return false
            if (drawId != other.drawId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = lotteryTag.hashCode()
            result = 31 * result + drawId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToOlderResults(lotteryTag=$lotteryTag, drawId=$drawId)"
        }
    }

    companion object {
        fun actionToOlderResults(lotteryTag: LotteryTag, drawId: Long): NavDirections =
            ActionToOlderResults(lotteryTag, drawId)
    }
}
