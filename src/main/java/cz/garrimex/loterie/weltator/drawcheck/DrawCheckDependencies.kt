/*
 * Builds the argument-free navigation action that leads from the draw check to the bet detail
 * screen.
 */
package cz.garrimex.loterie.weltator.drawcheck

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.lottery.ViewIds

abstract class DrawCheckDependencies {

    companion object {

        fun create(): NavDirections = ActionOnlyNavDirections(ViewIds.action_drawCheckVNN_to_brileRoVNN)
    }
}
