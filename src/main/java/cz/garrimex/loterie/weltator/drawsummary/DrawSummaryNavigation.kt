/*
 * Builds the navigation action that carries a bet's draw results to the draw-check screen.
 * resultCheckAction wraps the result in a private data class. Each read of its arguments getter
 * packs the result into a new Bundle under the "result" key.
 */
package cz.garrimex.loterie.weltator.drawsummary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.weltator.model.BetDrawResults
import java.io.Serializable
import app.lottery.ViewIds

abstract class DrawSummaryNavigation {

  private data class ActionToDrawCheck(
    private val result: BetDrawResults
  ): NavDirections {

    override val actionId: Int = ViewIds.actionToDrawCheck

    // Packs the result as whichever of Parcelable or Serializable it implements
    override val arguments: Bundle
      get() = Bundle().apply {

        when {

          // The check looks at the BetDrawResults class, not the instance, so the branch is fixed
          // for the type. Parcelable wins when both interfaces apply.
          Parcelable::class.java.isAssignableFrom(BetDrawResults::class.java) ->
            putParcelable("result", result as Parcelable)

          Serializable::class.java.isAssignableFrom(BetDrawResults::class.java) ->
            putSerializable("result", result as Serializable)

          else -> throw UnsupportedOperationException(
            BetDrawResults::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  companion object {

    fun resultCheckAction(result: BetDrawResults): NavDirections =
        ActionToDrawCheck(result)
  }
}
