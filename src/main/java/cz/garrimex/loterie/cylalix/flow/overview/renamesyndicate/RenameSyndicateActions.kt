/*
 * Supplies the only navigation direction this rename dialog uses to leave, an action-only back
 * move with no arguments.
 */
package cz.garrimex.loterie.cylalix.flow.overview.renamesyndicate

import app.resources3.ViewIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class RenameSyndicateActions {
    companion object {
        fun actionBack(): NavDirections = ActionOnlyNavDirections(ViewIds.actionBack)
    }
}
