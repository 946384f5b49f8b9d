/*
 * Builds the two argument-free NavDirections the navigator dialog uses; the abstract class itself
 * is never instantiated and is only reached through its Actions companion.
 */
package cz.garrimex.loterie.selbelor.stastnedatum.navigator

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation3.ViewIds

abstract class StastneDatumNavigation {

    companion object Actions {

        fun firstDirections(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.viewStastneDatumBet)
        }

        fun secondDirections(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.viewStastneDatumZodiac)
        }
    }
}
