/*
 * Builds the argument-free navigation request for the self-exclusion action from its action id.
 */
package cz.garrimex.loterie.user.gaming

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ids.Constants

internal abstract class GamingNavigation {
    companion object {
        fun createExclusionRequest(): NavDirections =
            ActionOnlyNavDirections(Constants.actionSelfExclusion)
    }
}
