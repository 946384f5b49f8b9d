/*
 * Builds the navigation directions for the screens reachable from this flow. Two of them carry one
 * argument packed into a Bundle, and two carry only an action id. Callers must go through the
 * companion factory because the argument-carrying classes are private. The navigation controller
 * then reads actionId and arguments from the returned NavDirections.
 */
package cz.garrimex.loterie.weltator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.weltator.brilero.BrileRoArgument
import cz.garrimex.loterie.weltator.onboarding.HowToPlayUseCase
import java.io.Serializable
import app.lottery.ViewIds

abstract class VnnDirections {

    private data class ActionToBrileRo(
        private val bet: BrileRoArgument,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionToBrileRo
        override val arguments: Bundle
            get() = Bundle().apply {
                // A new Bundle is built each time arguments is read. The branch depends on the
                // declared argument type, so Parcelable wins when the type implements both
                // interfaces. The value is stored under the key "bet".
                if (Parcelable::class.java.isAssignableFrom(BrileRoArgument::class.java)) {
                    putParcelable("bet", bet as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BrileRoArgument::class.java)) {
                    putSerializable("bet", bet as Serializable)
                } else {
                    // Reached only when the declared type is neither Parcelable nor Serializable.
                    // The exception is thrown when arguments is read, not when the directions are
                    // created.
                    throw UnsupportedOperationException(
                        BrileRoArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
    }

    private data class ActionToOnboarding(
        private val useCase: HowToPlayUseCase,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionToOnboarding
        override val arguments: Bundle
            get() = Bundle().apply {
                // Packs the value like ActionToBrileRo but under the key "useCase". An enum type
                // takes the Serializable branch because every Java enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(HowToPlayUseCase::class.java)) {
                    putParcelable("useCase", useCase as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HowToPlayUseCase::class.java)) {
                    putSerializable("useCase", useCase as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        HowToPlayUseCase::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
    }

    companion object VnnDirectionsFactory {

        fun toBrileRo(bet: BrileRoArgument): NavDirections = ActionToBrileRo(bet)

        fun toOnboarding(useCase: HowToPlayUseCase): NavDirections = ActionToOnboarding(useCase)

        /**
         * The help and rules screens take no arguments, so ActionOnlyNavDirections provides just
         * the action id with an empty Bundle.
         */
        fun toHelpScreen(): NavDirections = ActionOnlyNavDirections(ViewIds.actionToHelpScreen)

        fun toRulesScreen(): NavDirections = ActionOnlyNavDirections(ViewIds.actionToRulesScreen)
    }
}
