/*
 * Builds navigation directions for the bet result screen: a companion factory hands out
 * NavDirections, two private classes carrying one argument each and two argument-free
 * ActionOnlyNavDirections. Callers only ever see the NavDirections interface, so the action ids
 * and Bundle keys are fixed here and must match the argument names the destinations read.
 */
package cz.garrimex.loterie.selbelor.flow.betresult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.selbelor.R
import cz.garrimex.loterie.rating.dialog.ReviewDialogPosition
import java.io.Serializable

/**
 * The private constructor keeps the abstract class from being instantiated or subclassed
 * elsewhere, leaving it as a namespace for the companion factory.
 */
abstract class BetResultActions private constructor() {

    private class ShowRatingDialogAction(private val dialogPosition: ReviewDialogPosition) :
        NavDirections {

        override val actionId: Int = R.id.action_show_rating_dialog

        /**
         * A fresh Bundle is built on every read. The type check is made on the declared class, so
         * every instance takes the same branch. Parcelable is tried before Serializable, and an
         * enum type, being Serializable, would take the second branch.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                run {
                    if (Parcelable::class.java.isAssignableFrom(ReviewDialogPosition::class.java)) {
                        result.putParcelable("dialogPosition", this.dialogPosition as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ReviewDialogPosition::class.java)) {
                        result.putSerializable(
                            "dialogPosition",
                            this.dialogPosition as Serializable
                        )
                    } else {
                        throw UnsupportedOperationException(ReviewDialogPosition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                return result
            }

        /**
         * Equality and hash depend only on dialogPosition, so two actions for the same position
         * compare equal.
         */
        override fun hashCode(): Int {
            return dialogPosition.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as ShowRatingDialogAction
            if (dialogPosition != that.dialogPosition) return false
            return true
        }

        override fun toString(): String {
            return "ActionShowRatingDialog(dialogPosition=$dialogPosition)"
        }
    }

    private class ShowRalverexAdAction(private val id: String) : NavDirections {

        override val actionId: Int = R.id.action_to_ralverex_ad

        /**
         * A fresh Bundle is built on each read, with id stored under the key id.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                return result
            }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as ShowRalverexAdAction
            if (id != that.id) return false
            return true
        }

        override fun toString(): String {
            return "ActionToRalverexAd(id=$id)"
        }
    }

    companion object BetResultActionFactory {

        fun showRatingDialog(dialogPosition: ReviewDialogPosition): NavDirections {
            return ShowRatingDialogAction(dialogPosition)
        }

        fun showRalverexAd(id: String): NavDirections {
            return ShowRalverexAdAction(id)
        }

        /**
         * Both navigate by graph id and carry an empty argument set.
         */
        fun showOnlineBoard(): NavDirections = ActionOnlyNavDirections(R.id.nav_graph__online_board)

        fun showBetList(): NavDirections = ActionOnlyNavDirections(R.id.nav_graph__bet_list)

    }
}
