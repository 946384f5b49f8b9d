/*
 * Gives a factory for argument-free directions to the rules destination.
 */
package cz.garrimex.loterie.obvenor.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.obvenor.CodeGroupC

abstract class ObveNorDirections {
    companion object {
        fun rulesAction(): NavDirections = ActionOnlyNavDirections(CodeGroupC.actionRules)
    }
}
