/*
 * Builds the three NavDirections that leave the size screen: back, boards with the flow, and the
 * size limit screen with the chosen size. The size limit direction is a private class that packs
 * the size into a Bundle under the key "size". It picks the Parcelable or Serializable form by
 * checking the SyndicateSize class at runtime.
 */
package cz.garrimex.loterie.cylalix.flow.syndicatesize

import android.os.Bundle
import android.os.Parcelable
import app.resources3.CylalixNavDirections
import app.resources3.ViewIds
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class SyndicateSizeActions {
    companion object {
        fun actionBack(): NavDirections = ActionOnlyNavDirections(ViewIds.actionBack)

        fun actionToSizeLimit(
            size: SyndicateSize
        ): NavDirections = SyndicateSizeActionToSizeLimit(size)

        fun actionToBoards(
            flow: CylalixFlow
        ): NavDirections = CylalixNavDirections.toBoards(flow)
    }
}

private class SyndicateSizeActionToSizeLimit(
    val size: SyndicateSize
): NavDirections {
    override val actionId: Int
        get() = ViewIds.actionToSizeLimit
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first. An enum SyndicateSize is Serializable and so goes through
        // the second branch, and a type with neither throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SyndicateSize::class.java)) {
            result.putParcelable(
                "size",
                this.size as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(SyndicateSize::class.java)) {
            result.putSerializable(
                "size",
                this.size as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                SyndicateSize::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    /**
     * Two directions are equal when they are of this exact class and carry equal sizes, and
     * hashCode uses the size alone, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SyndicateSizeActionToSizeLimit

        return size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "ActionToSizeLimit(size=$size)"
    }
}
