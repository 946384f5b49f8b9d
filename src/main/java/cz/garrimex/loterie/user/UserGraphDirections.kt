/*
 * Builds the navigation action to the widget screen. actionToWidget puts its six values into a
 * private NavDirections, whose bundle stores each value under its argument name.
 */
package cz.garrimex.loterie.user

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cz.garrimex.loterie.R
import java.math.BigDecimal

/** The user graph's global actions; the argument names are those that WidgetFragmentArgs reads. */
class UserGraphDirections private constructor() {

    /**
     * As a data class, two actions with equal values and the same destination compare equal.
     */
    private data class ActionToWidget(
        val widget: String,
        val playerId: String?,
        val sessionToken: String?,
        val subscriptionId: String?,
        val amount: BigDecimal?,
        val inTempUserVerificationFlow: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.actionToWidget

        /**
         * This is a getter, so each read builds a new Bundle. A nullable argument that is null is
         * still stored under its key. amount is stored as a Serializable, since BigDecimal is one.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "widget" to widget,
                "playerId" to playerId,
                "sessionToken" to sessionToken,
                "subscriptionId" to subscriptionId,
                "amount" to amount,
                "inTempUserVerificationFlow" to inTempUserVerificationFlow
            )
    }

    companion object {
        /**
         * The private constructor and the private action class make this the only way to build the
         * action.
         */
        fun actionToWidget(
            widget: String,
            playerId: String?,
            sessionToken: String?,
            subscriptionId: String?,
            amount: BigDecimal?,
            inTempUserVerificationFlow: Boolean
        ): NavDirections =
            ActionToWidget(widget, playerId, sessionToken, subscriptionId, amount, inTempUserVerificationFlow)
    }
}
