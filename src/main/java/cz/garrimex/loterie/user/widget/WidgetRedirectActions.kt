/*
 * Builds the NavDirections used to leave a widget redirection screen. Deposit and
 * account-verification redirects are action-only, with no arguments. The widget route uses the
 * generated UserGraphDirections. The top-up redirect uses a hand-written NavDirections that packs
 * its five values into a Bundle. The payment and top-up factories take the same player, session,
 * subscription, amount and verification-flow values, so callers can forward one set of arguments
 * to either route.
 */
package cz.garrimex.loterie.user.widget

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.R
import cz.garrimex.loterie.user.UserGraphDirections
import java.io.Serializable
import java.math.BigDecimal

sealed class WidgetRedirectActions {

    companion object Factory {
        fun depositDirections(): NavDirections {
            return ActionOnlyNavDirections(R.id.toDeposit)
        }

        fun topupRedirect(
            playerId: String?,
            sessionToken: String?,
            subscriptionId: String?,
            amount: BigDecimal?,
            inTempUserVerificationFlow: Boolean
        ): NavDirections {
            return ActionToTopupRedirect(playerId, sessionToken, subscriptionId, amount, inTempUserVerificationFlow)
        }

        fun securityRedirectDirections(): NavDirections {
            return ActionOnlyNavDirections(R.id.toAccountVerificationRedirect)
        }

        fun paymentDirections(
            widget: String,
            playerId: String?,
            sessionToken: String?,
            subscriptionId: String?,
            amount: BigDecimal?,
            inTempUserVerificationFlow: Boolean
        ): NavDirections = UserGraphDirections.actionToWidget(
            widget,
            playerId,
            sessionToken,
            subscriptionId,
            amount,
            inTempUserVerificationFlow
        )
    }

    /**
     * Behaves as a value type: equals, hashCode and toString all cover the same five fields.
     */
    private class ActionToTopupRedirect(
        private val playerId: String?,
        private val sessionToken: String?,
        private val subscriptionId: String?,
        private val amount: BigDecimal?,
        private val inTempUserVerificationFlow: Boolean
    ) : NavDirections {

        override val actionId = R.id.toTopupRedirect

        /**
         * A new Bundle is built on each read, and its keys must match the argument names declared
         * for the top-up redirect destination.
         */
        override val arguments
            get() = Bundle().apply {
                putString("subscriptionId", subscriptionId)

                // java.math.BigDecimal implements Serializable but not Parcelable, so at runtime
                // the putSerializable branch stores the amount. A null amount is stored as null
                // under the same key.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    putParcelable("amount", amount as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    putSerializable("amount", amount)
                }

                putBoolean("inTempUserVerificationFlow", inTempUserVerificationFlow)
                putString("playerId", playerId)
                putString("sessionToken", sessionToken)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToTopupRedirect) return false

            if (playerId != other.playerId) return false
            if (sessionToken != other.sessionToken) return false
            if (subscriptionId != other.subscriptionId) return false
            if (amount != other.amount) return false
            if (inTempUserVerificationFlow != other.inTempUserVerificationFlow) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields count as 0, and each later field is mixed in by multiplying by 31, so
            // equal objects always get equal hashes.
            var result = playerId?.hashCode() ?: 0
            result = 31 * result + (sessionToken?.hashCode() ?: 0)
            result = 31 * result + (subscriptionId?.hashCode() ?: 0)
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + inTempUserVerificationFlow.hashCode()

            return result
        }


        override fun toString(): String {
            return "ActionToTopupRedirect(" +
                "playerId=$playerId, " +
                "sessionToken=$sessionToken, " +
                "subscriptionId=$subscriptionId, " +
                "amount=$amount, " +
                "inTempUserVerificationFlow=$inTempUserVerificationFlow" +
                ")"
        }
    }
}
