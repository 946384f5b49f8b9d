/*
 * Builds the NavDirections used to leave the MelleDor screen: a default route handed off to
 * LobbyRouter, a favourite-list route and an online-board route. The two action classes are
 * private, so the companion factory functions are the only way to get them. Each action keeps its
 * arguments in immutable fields. It packs them into a fresh Bundle every time arguments is read,
 * choosing putParcelable or putSerializable by checking the declared argument class at runtime.
 * Value-based equals and hashCode make two directions with the same arguments compare equal.
 */
package cz.garrimex.loterie.lobby.melledor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.lobby.ActionIds
import cz.garrimex.loterie.lobby.LobbyRouter
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable

abstract class MelleDorDirections {

    companion object {

        /**
         * Delegates unchanged, so this screen's default exit is whatever destination LobbyRouter
         * creates.
         */
        fun defaultAction(): NavDirections {
            return LobbyRouter.createDestination()
        }

        fun actionToFavouriteList(
                lotteryTag: LotteryTag,
                targetSummary: SummaryType
        ): NavDirections {
            // Both arguments are required here; they are only written to a Bundle later, when the
            // navigation component reads arguments.
            return ActionToFavouriteList(lotteryTag, targetSummary)
        }

        fun actionToOnlineBoard(ticketFlow: TicketFlow, ticket: Ticket?, trackableBettingFlow: String?): NavDirections {
            // A null ticket or betting flow is stored as it is and later written under its key
            // rather than left out.
            return ActionToOnlineBoard(ticketFlow, ticket, trackableBettingFlow)
        }
    }

    private class ActionToFavouriteList(
            private val lotteryTag: LotteryTag,
            private val targetSummary: SummaryType
    ) : NavDirections {
        /**
         * The navigation graph must define an action with this id, or navigating with this
         * direction fails.
         */
        override val actionId: Int
            get() = ActionIds.favouriteList

        override val arguments: Bundle get() {
            val result = Bundle()
            when {
                // The check is on the declared class, not the instance, so the same branch runs on
                // every call; Parcelable wins when a type implements both. An enum reaches the
                // Serializable branch because java.lang.Enum implements Serializable.
                Parcelable::class.java.isAssignableFrom(LotteryTag::class.java) -> {
                    result.putParcelable("lotteryTag", this.lotteryTag as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(LotteryTag::class.java) -> {
                    result.putSerializable("lotteryTag", this.lotteryTag as Serializable)
                }
                else -> {
                    // Reached only if LotteryTag is neither; the exception surfaces when arguments
                    // is read, not when the direction is created.
                    throw UnsupportedOperationException(LotteryTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            when {
                Parcelable::class.java.isAssignableFrom(SummaryType::class.java) -> {
                    result.putParcelable("targetSummary", this.targetSummary as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(SummaryType::class.java) -> {
                    result.putSerializable("targetSummary", this.targetSummary as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(SummaryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return result
        }

        /**
         * Each argument is compared with its own equals, and the class must match, so a different
         * direction type with equal fields is never equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || other !is ActionToFavouriteList) {
                return false
            }
            if (lotteryTag != other.lotteryTag) {
                return false
            }
            if (targetSummary != other.targetSummary) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Combines the two fields that equals compares, keeping the two consistent: if
            // lotteryTag hashes to 2 and targetSummary to 5, the result is 31*2+5 = 67.
            var result = lotteryTag.hashCode()
            result = 31 * result + targetSummary.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToFavouriteList(lotteryTag=$lotteryTag, targetSummary=$targetSummary)"
        }
    }

    private class ActionToOnlineBoard(
            private val ticketFlow: TicketFlow,
            private val ticket: Ticket?,
            private val trackableBettingFlow: String?
    ) : NavDirections {

        override val actionId: Int
            get() = ActionIds.onlineBoard

        override val arguments: Bundle get() {
            val result = Bundle()
            // ticketFlow is mandatory, so an unsupported type throws here just as in
            // ActionToFavouriteList.
            when {
                Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) -> {
                    result.putParcelable("ticketFlow", this.ticketFlow as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(TicketFlow::class.java) -> {
                    result.putSerializable("ticketFlow", this.ticketFlow as Serializable)
                }
                else -> throw UnsupportedOperationException(TicketFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The ticket is optional, so an unsupported type is silently skipped
            when {
                Parcelable::class.java.isAssignableFrom(Ticket::class.java) -> {
                    // The nullable cast lets a null ticket through, which stores a null value
                    // under the ticket key.
                    result.putParcelable("ticket", this.ticket as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(Ticket::class.java) -> {
                    result.putSerializable("ticket", this.ticket as Serializable?)
                }
            }
            // Strings need no type check; null is stored too.
            result.putString("trackableBettingFlow", this.trackableBettingFlow)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToOnlineBoard) {
                return false
            }
            if (ticketFlow != other.ticketFlow) return false
            if (ticket != other.ticket) return false
            if (trackableBettingFlow != other.trackableBettingFlow) return false
            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a null receiver returns 0, so a missing ticket or betting flow
            // adds nothing: with ticketFlow hashing to 1 and both others null, the result is
            // 31*(31*1+0)+0 = 961.
            var result = ticketFlow.hashCode()
            result = 31 * result + ticket.hashCode()
            result = 31 * result + trackableBettingFlow.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToOnlineBoard(ticketFlow=$ticketFlow, ticket=$ticket, trackableBettingFlow=$trackableBettingFlow)"
        }
    }
}
