/*
 * Builds the NavDirections for each screen the syndicate flow overview can open. Step edits hand
 * the flow to CylalixNavDirections. Summary, info and options are bare action ids with no
 * arguments. The detail and error actions are private data classes that pack their fields into a
 * Bundle. That Bundle is built anew on every read of arguments, so the classes keep only their
 * constructor values.
 */
package cz.garrimex.loterie.cylalix.flow.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode
import cz.garrimex.loterie.cylalix.detail.model.ObreVexAction
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable
import cylalix.R
import app.resources3.CylalixNavDirections

/**
 * Navigation directions from the syndicate flow overview.
 */
abstract class FlowOverviewDirections {

    /**
     * Holds the syndicate id, the destination id and the action for the detail screen, and writes
     * them under the keys id, popUpToInclusiveDestination and current_action.
     */
    private data class ActionToObreVex(
        private val id: String,
        private val popUpToInclusiveDestination: Int,
        private val currentAction: ObreVexAction
    ) : NavDirections {

        override val actionId: Int = R.id.action_to_syndicate_detail

        override val arguments: Bundle
            get() {
                @Suppress("UNCHECKED_CAST")
                return Bundle().apply {
                    putString("id", id)
                    putInt("popUpToInclusiveDestination", popUpToInclusiveDestination)
                    // The branch is chosen from the class of ObreVexAction, and Parcelable is
                    // checked before Serializable; if it is neither, no current_action entry is
                    // written and no error is raised.
                    when {
                        Parcelable::class.java.isAssignableFrom(
                            ObreVexAction::class.java
                        ) -> putParcelable("current_action", currentAction as Parcelable)
                        Serializable::class.java.isAssignableFrom(
                            ObreVexAction::class.java
                        ) -> putSerializable("current_action", currentAction as Serializable)
                    }
                }
            }
    }

    /**
     * Holds only the error code, which is written under the key errorCode.
     */
    private data class ActionToSyndicateError(
        private val errorCode: ErrorCode
    ) : NavDirections {

        override val actionId: Int = R.id.action_to_error

        override val arguments: Bundle
            get() {
                @Suppress("UNCHECKED_CAST")
                return Bundle().apply {
                    // Unlike the detail action, a class that is neither Parcelable nor
                    // Serializable throws UnsupportedOperationException. The throw comes only when
                    // arguments is read during navigation, not when the object is created.
                    when {
                        Parcelable::class.java.isAssignableFrom(ErrorCode::class.java) -> {
                            putParcelable("errorCode", errorCode as Parcelable)
                        }
                        Serializable::class.java.isAssignableFrom(ErrorCode::class.java) -> {
                            putSerializable("errorCode", errorCode as Serializable)
                        }
                        else -> throw UnsupportedOperationException("${ErrorCode::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
    }

    companion object {

        fun createDrawTypeAction(flow: CylalixFlow): NavDirections =
            CylalixNavDirections.toDrawType(flow)

        /**
         * This gives the same direction as the draw-type screen's forward step, so both lead to
         * the syndicate-size screen.
         */
        fun createSizeAction(flow: CylalixFlow): NavDirections =
            CylalixNavDirections.toSyndicateSize(flow)

        fun createTypeAndShareAction(flow: CylalixFlow): NavDirections =
            CylalixNavDirections.toTypeAndShare(flow)

        fun createBoardsAction(flow: CylalixFlow): NavDirections =
            CylalixNavDirections.toBoards(flow)

        /**
         * With only an id, such as createDetailAction("42"), the Bundle holds id 42,
         * popUpToInclusiveDestination set to the overview fragment's id, and current_action
         * CREATE_SYNDICATE.
         */
        fun createDetailAction(
            id: String,
            popUpTo: Int = R.id.syndicate_flow_overview_fragment,
            currentAction: ObreVexAction = ObreVexAction.CREATE_SYNDICATE
        ): NavDirections = ActionToObreVex(id, popUpTo, currentAction)

        fun createSummaryAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_syndicate_flow_overview_fragment_to_syndicateSummaryFragment)

        fun createErrorAction(errorCode: ErrorCode): NavDirections =
            ActionToSyndicateError(errorCode)

        fun createInfoAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_syndicate_flow_overview_fragment_to_syndicate_info)

        fun createOptionsAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_syndicate_flow_overview_fragment_to_syndicate_flow_options)

    }
}
