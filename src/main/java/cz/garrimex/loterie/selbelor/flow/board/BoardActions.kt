/*
 * Builds navigation directions for the online board: a companion factory returns NavDirections for
 * the board help screen, for number selection and, by delegating to TicketFlowDirections, for the
 * draw flow. Each private action class puts its single argument into a Bundle under a fixed key
 * and bases toString on that argument. The keys must match the argument names the destinations
 * read.
 */
package cz.garrimex.loterie.selbelor.flow.board

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.selbelor.R
import app.navigation3.TicketFlowDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way in, and the concrete action
 * classes stay hidden behind NavDirections.
 */
abstract class BoardActions private constructor() {

    private class BoardHelpAction(private val lotteryTag: LotteryTag) : NavDirections {

        override val actionId: Int = R.id.action_to_board_help

        /**
         * A fresh Bundle is built on each read. Parcelable is checked first, then Serializable,
         * both against the declared LotteryTag class, so every instance takes the same branch. A
         * type that is neither fails only when arguments is read, not when the action is created.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                run {
                    if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                        result.putParcelable("lotteryTag", this.lotteryTag as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                        result.putSerializable("lotteryTag", this.lotteryTag as Serializable)
                    } else {
                        throw UnsupportedOperationException(LotteryTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                return result
            }

        override fun hashCode(): Int {
            return lotteryTag.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as BoardHelpAction
            if (lotteryTag != that.lotteryTag) return false
            return true
        }

        override fun toString(): String {
            return "ActionToBoardHelp(lotteryTag=$lotteryTag)"
        }
    }

    private class NumberSelectionAction(private val selections: Array<SelectionRequest>) :
        NavDirections {

        override val actionId: Int = R.id.action_to_online_board_number_selection

        /**
         * The array is stored as it is under the key selections, which requires SelectionRequest
         * to be Parcelable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("selections", this.selections)
                return result
            }

        /**
         * The hash follows the array contents, so two arrays holding the same requests hash alike.
         */
        override fun hashCode(): Int {
            return selections.contentHashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as NumberSelectionAction
            if (selections != that.selections) return false
            return true
        }

        override fun toString(): String {
            return ("ActionToOnlineBoardNumberSelection(selections="
                    + selections.contentToString()) + ")"
        }
    }

    companion object BoardActionFactory {

        fun showBoardHelp(lotteryTag: LotteryTag): NavDirections {
            return BoardHelpAction(lotteryTag)
        }

        fun showDrawFlow(ticketFlow: TicketFlow): NavDirections {
            return TicketFlowDirections.toOnlineBoard(ticketFlow)
        }

        fun showNumberSelection(selections: Array<SelectionRequest>): NavDirections {
            return NumberSelectionAction(selections)
        }

    }
}
