/*
 * Builds the NavDirections for the two actions that leave the win check: the rating dialog and the
 * results table. Each private data class pairs a fixed action id with an arguments Bundle that is
 * built again on every read. The companion factories are the only way to create these classes,
 * because both they and the outer constructor are private. As data classes, two directions with
 * equal arguments compare equal.
 */
package cz.garrimex.loterie.wincheck.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.dalvirio.di.R
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.rating.dialog.ReviewDialogPosition
import java.io.Serializable

/**
 * The private constructor means no instance is ever created. Only the companion is used.
 */
class WincheckFragmentDirections private constructor() {
  private data class ActionShowRatingDialog(
    public val dialogPosition: ReviewDialogPosition
  ) : NavDirections {
    public override val actionId: Int = R.id.actionShowRatingDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument is stored as Parcelable when the type implements it, otherwise as
        // Serializable. An enum type takes the Serializable branch. Any other type throws, and it
        // does so when arguments is read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(ReviewDialogPosition::class.java)) {
          result.putParcelable("dialogPosition", this.dialogPosition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReviewDialogPosition::class.java)) {
          result.putSerializable("dialogPosition", this.dialogPosition as Serializable)
        } else {
          throw UnsupportedOperationException(ReviewDialogPosition::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionToTableResults(
    public val lotteryTag: LotteryTag,
    public val drawId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToTableResults

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same Parcelable-then-Serializable choice applies to LotteryTag, under the key
        // "lotteryTag".
        if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
          result.putParcelable("lotteryTag", this.lotteryTag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
          result.putSerializable("lotteryTag", this.lotteryTag as Serializable)
        } else {
          throw UnsupportedOperationException(LotteryTag::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "lotteryTag" and "drawId" must match the destination's argument names, or the
        // destination will not find the values.
        result.putLong("drawId", this.drawId)
        return result
      }
  }

  public companion object {
    public fun showRatingDialog(dialogPosition: ReviewDialogPosition): NavDirections =
        ActionShowRatingDialog(dialogPosition)

    public fun actionToTableResults(lotteryTag: LotteryTag, drawId: Long): NavDirections =
        ActionToTableResults(lotteryTag, drawId)
  }
}
