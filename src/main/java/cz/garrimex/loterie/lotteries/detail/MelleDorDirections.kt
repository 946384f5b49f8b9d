/*
 * Builds NavDirections values for the navigation actions that leave the MelleDor detail screens.
 * Callers use only the companion functions: actions without arguments return
 * ActionOnlyNavDirections holding just an action id, while the rest wrap their inputs in private
 * data classes. Each such class pairs a fixed action id from IdResources with an arguments getter
 * that packs its fields into a fresh Bundle under string keys, which the target destination must
 * read back under the same names. Object values are stored as Parcelable or Serializable, chosen
 * by their declared class; a required type that is neither makes the getter throw, while the
 * optional ticket is simply left out.
 */
package cz.garrimex.loterie.lotteries.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.core.website.UrlWithHeaders
import cz.garrimex.loterie.lotteries.calvoto.model.FlowPayload
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable
import app.di4.IdResources

/**
 * The private constructor and the abstract modifier mean no instance can exist, so the class only
 * holds its companion functions and nested action classes.
 */
abstract class MelleDorDirections private constructor() {
    /**
     * Factory of generated actions.
     */
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so the
         * target destination gets nothing to read.
         */
        fun actionUp(): NavDirections =
            ActionOnlyNavDirections(IdResources.actionUp)

        /**
         * Both values are required and non-null, but they are only packed into a Bundle when
         * arguments is read, so a type that cannot be stored fails at that point rather than here.
         */
        fun actionToFavouriteList(
            lotteryTag: LotteryTag,
            targetSummary: SummaryType
        ): NavDirections = ActionToFavouriteList(
            lotteryTag = lotteryTag,
            targetSummary = targetSummary
        )

        fun actionToFlowDialog(flowPayload: FlowPayload): NavDirections = ActionToFlowDialog(
            flowPayload = flowPayload
        )

        fun actionToHowToPlay(lotteryTag: LotteryTag): NavDirections = ActionToHowToPlay(
            lotteryTag = lotteryTag
        )

        fun actionToOlderResults(
            lotteryTag: LotteryTag,
            drawId: Long
        ): NavDirections = ActionToOlderResults(
            lotteryTag = lotteryTag,
            drawId = drawId
        )

        /**
         * ticket and trackableBettingFlow may be null, and a null value still becomes an entry
         * under its key instead of being dropped, except for ticket when Ticket is neither
         * Parcelable nor Serializable.
         */
        fun actionToOnlineBoard(
            ticketFlow: TicketFlow,
            ticket: Ticket?,
            trackableBettingFlow: String?
        ): NavDirections = ActionToOnlineBoard(
            ticketFlow = ticketFlow,
            ticket = ticket,
            trackableBettingFlow = trackableBettingFlow
        )

        fun actionToLotteryHome(): NavDirections =
            ActionOnlyNavDirections(IdResources.actionToLotteryHome)

        fun actionToStatistics(lotteryTag: LotteryTag): NavDirections = ActionToStatistics(
            lotteryTag = lotteryTag
        )

        fun actionToStatisticsBack(): NavDirections =
            ActionOnlyNavDirections(IdResources.actionToStatisticsBack)

        fun actionToTableResults(
            lotteryTag: LotteryTag,
            drawId: Long
        ): NavDirections = ActionToTableResults(
            lotteryTag = lotteryTag,
            drawId = drawId
        )

        fun actionToWebView(webArguments: UrlWithHeaders): NavDirections = ActionToWebView(
            webArguments = webArguments
        )
    }

    /**
     * equals and hashCode cover only the constructor fields; actionId is fixed for each class, so
     * two instances with equal fields describe the same navigation.
     */
    private data class ActionToFavouriteList(
        val lotteryTag: LotteryTag,
        val targetSummary: SummaryType
    ) : NavDirections {
        override val actionId: Int = IdResources.actionToFavouriteList
        /**
         * Computed on every access: each read builds a new Bundle, so changes made to a returned
         * Bundle never reach later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // isAssignableFrom tests the declared class LotteryTag rather than the runtime
                // object, so the same branch is taken on every call. Parcelable is checked first,
                // so a type implementing both is stored as Parcelable. An enum class without
                // Parcelable takes the Serializable branch, because every Java enum implements
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putParcelable("lotteryTag", lotteryTag as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putSerializable("lotteryTag", lotteryTag as Serializable)
                } else {
                    // Reached only when LotteryTag is neither Parcelable nor Serializable; the
                    // exception leaves the getter, so any caller reading arguments gets it instead
                    // of a partial Bundle.
                    throw UnsupportedOperationException(LotteryTag::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SummaryType::class.java)) {
                    result.putParcelable("targetSummary", targetSummary as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SummaryType::class.java)) {
                    result.putSerializable("targetSummary", targetSummary as Serializable)
                } else {
                    throw UnsupportedOperationException(SummaryType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries one FlowPayload under the key flowPayload; the receiving side must read that key
     * with the same Parcelable or Serializable accessor chosen here.
     */
    private data class ActionToFlowDialog(
        val flowPayload: FlowPayload
    ) : NavDirections {
        override val actionId: Int = IdResources.actionToFlowDialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FlowPayload::class.java)) {
                    result.putParcelable("flowPayload", flowPayload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FlowPayload::class.java)) {
                    result.putSerializable("flowPayload", flowPayload as Serializable)
                } else {
                    throw UnsupportedOperationException(FlowPayload::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Holds only the lottery tag, packed in the same Parcelable-then-Serializable order as the
     * other actions.
     */
    private data class ActionToHowToPlay(
        val lotteryTag: LotteryTag
    ) : NavDirections {
        override val actionId: Int = IdResources.actionToHowToPlay
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putParcelable("lotteryTag", lotteryTag as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putSerializable("lotteryTag", lotteryTag as Serializable)
                } else {
                    throw UnsupportedOperationException(LotteryTag::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * drawId is a primitive Long, so it goes straight in with putLong and needs no type check; any
     * value, including zero or a negative one, is passed unchanged.
     */
    private data class ActionToOlderResults(
        val lotteryTag: LotteryTag,
        val drawId: Long
    ) : NavDirections {
        override val actionId: Int = IdResources.actionToOlderResults
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putParcelable("lotteryTag", lotteryTag as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putSerializable("lotteryTag", lotteryTag as Serializable)
                } else {
                    throw UnsupportedOperationException(LotteryTag::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("drawId", drawId)
                return result
            }
    }

    /**
     * Unlike the other actions, only ticketFlow is required here; ticket and trackableBettingFlow
     * are optional and never cause the getter to throw.
     */
    private data class ActionToOnlineBoard(
        val ticketFlow: TicketFlow,
        val ticket: Ticket?,
        val trackableBettingFlow: String?
    ) : NavDirections {
        override val actionId: Int = IdResources.actionToOnlineBoard
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putParcelable("ticketFlow", ticketFlow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putSerializable("ticketFlow", ticketFlow as Serializable)
                } else {
                    throw UnsupportedOperationException(TicketFlow::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable casts let a null ticket through, which is stored as a null entry.
                // If Ticket is neither Parcelable nor Serializable, no branch matches and nothing
                // is thrown, so the ticket key is absent from the Bundle.
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putParcelable("ticket", ticket as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putSerializable("ticket", ticket as Serializable?)
                }
                // putString accepts null, so a null trackableBettingFlow is still stored under its
                // key.
                result.putString("trackableBettingFlow", trackableBettingFlow)
                return result
            }
    }

    /**
     * Same single-argument shape as ActionToHowToPlay, differing only in the action id it targets.
     */
    private data class ActionToStatistics(
        val lotteryTag: LotteryTag
    ) : NavDirections {
        override val actionId: Int = IdResources.actionToStatistics
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putParcelable("lotteryTag", lotteryTag as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putSerializable("lotteryTag", lotteryTag as Serializable)
                } else {
                    throw UnsupportedOperationException(LotteryTag::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same fields and packing as ActionToOlderResults; only the action id differs, so the two
     * reach different destinations with identical arguments.
     */
    private data class ActionToTableResults(
        val lotteryTag: LotteryTag,
        val drawId: Long
    ) : NavDirections {
        override val actionId: Int = IdResources.actionToTableResults
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putParcelable("lotteryTag", lotteryTag as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LotteryTag::class.java)) {
                    result.putSerializable("lotteryTag", lotteryTag as Serializable)
                } else {
                    throw UnsupportedOperationException(LotteryTag::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("drawId", drawId)
                return result
            }
    }

    /**
     * Wraps one UrlWithHeaders under the key webArguments, packed by the same
     * Parcelable-then-Serializable rule.
     */
    private data class ActionToWebView(
        val webArguments: UrlWithHeaders
    ) : NavDirections {
        override val actionId: Int = IdResources.actionToWebView
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
                    result.putParcelable("webArguments", webArguments as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
                    result.putSerializable("webArguments", webArguments as Serializable)
                } else {
                    throw UnsupportedOperationException(UrlWithHeaders::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
