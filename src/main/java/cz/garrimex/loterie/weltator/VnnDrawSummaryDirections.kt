/*
 * Provides the single navigation to the draw summary screen, carrying one BetDrawResults under the
 * key "result". Only toDrawSummary can create these directions, and the Bundle is rebuilt each
 * time arguments is read.
 */
package cz.garrimex.loterie.weltator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.weltator.model.BetDrawResults
import java.io.Serializable
import app.lottery.ViewIds

abstract class VnnDrawSummaryDirections {

    private data class ActionToDrawSummary(
        private val result: BetDrawResults,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionToDrawSummary
        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable is preferred when the type implements both interfaces. If it
                // implements neither, reading arguments throws, but creating the directions does
                // not.
                if (Parcelable::class.java.isAssignableFrom(BetDrawResults::class.java)) {
                    putParcelable("result", result as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BetDrawResults::class.java)) {
                    putSerializable("result", result as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        BetDrawResults::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
    }

    companion object {
        fun toDrawSummary(result: BetDrawResults): NavDirections =
            ActionToDrawSummary(result)
    }
}
